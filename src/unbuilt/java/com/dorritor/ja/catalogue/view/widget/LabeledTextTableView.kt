/*
 * Frame layout that rebuilds a container of label and value rows from a list of pairs; its binding
 * is inflated lazily, on the first setContents call.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kk.StoreDetailBinding
import kk.TimeContentBinding
import kk.TimeLabelBinding

class LabeledTextTableView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val bindingLazy = lazy { StoreDetailBinding.inflate(LayoutInflater.from(context), this, true) }
    private val binding: StoreDetailBinding by bindingLazy

    fun setContents(contents: List<Pair<String, String>>?) {
        // Clearing first makes each call replace the earlier rows; a null list leaves the
        // container empty.
        binding.timeContainer.removeAllViews()
        contents?.forEach {
            val (label, value) = it
            TimeLabelBinding.inflate(LayoutInflater.from(context), binding.timeContainer, true).label =
                label
            TimeContentBinding.inflate(
                LayoutInflater.from(context),
                binding.timeContainer,
                true
            ).content = value
        }
    }
}
