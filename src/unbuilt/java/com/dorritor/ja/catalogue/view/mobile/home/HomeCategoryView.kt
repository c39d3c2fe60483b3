/*
 * Shows a category list and passes each item click from CategoryHelper to a listener supplied
 * through data binding. The binding is inflated into the view itself when the view is built. While
 * the view is attached to a window, it subscribes to the helper's click stream, and it drops that
 * subscription on detach. The listener arrives through the "categories" binding adapter and may be
 * set before or after attachment, because the subscriber reads the field again on every click.
 */
package com.dorritor.ja.catalogue.view.mobile.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.BindingAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import shared.app.core.main.databinding.HomeBinding
import app.binding.RecyclerViewBinding as ViewProductCategorySearchBinding
import shared.app.core.main.ui.common.category.CategoryHelper

class HomeCategoryView constructor(
        context: Context,
        attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * This interface has no members, and onAttachedToWindow casts any listener to
     * HomeBinding.OnCategorySelectedListenerImpl, so the bound listener must be of that type or
     * the first click throws ClassCastException.
     */
    interface OnCategorySelectedListener

    private val binding = ViewProductCategorySearchBinding.inflate(
            LayoutInflater.from(context), this, true)

    private val helper = CategoryHelper()
    private val disposables = CompositeDisposable()

    private var listener: OnCategorySelectedListener? = null

    private fun setOnCategorySelectedListener(listener: OnCategorySelectedListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clicks are switched to the main thread before they reach the listener, and a click that
        // arrives while no listener is set is dropped.
        helper.clickItem.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { item ->
                    // Selections are forwarded to the handler held by the binding's listener.
                    listener?.let {
                        (it as HomeBinding.OnCategorySelectedListenerImpl).value.selectCategory(item)
                    }
                })
                .addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        // The composite is cleared, not disposed, so subscriptions added to it after a later
        // reattach stay active.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @BindingAdapter("categories")
        @JvmStatic
        fun attachListener(view: HomeCategoryView, listener: OnCategorySelectedListener) {
            view.setOnCategorySelectedListener(listener)
        }
    }
}
