/*
 * Checkbox whose checked state is forced off while the bffVersion2 binding attribute is true; it
 * reports itself as clickable in every case.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter

class FavoriteCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatCheckBox(context, attrs, 0) {
    private var bffVersion2 = false

    companion object {
        @JvmStatic
        @BindingAdapter("bffVersion2")
        fun setBffVersion2(view: FavoriteCheckBox, bffVersion2: Boolean) {
            view.setIsBffVersion2(bffVersion2)
        }
    }

    private fun setIsBffVersion2(b: Boolean) {
        bffVersion2 = b
    }

    override fun isClickable(): Boolean {
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Also clears the stored checked state on attach, not only the value that isChecked
        // reports.
        if (bffVersion2) {
            isChecked = false
        }
    }

    override fun isChecked(): Boolean {
        // While bffVersion2 is true, this returns false whatever the stored state is.
        return !bffVersion2 && super.isChecked()
    }
}
