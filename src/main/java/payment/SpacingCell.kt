/*
 * A spacer row: type 0 sets the row height from the spacing dimension resource, and any other type
 * hands spacing to a count binding as a plain number. The no-argument constructor gives the
 * standard card margin.
 */
package payment

import androidx.databinding.ViewDataBinding
import app.adapter.AdapterItem
import app.binding.CountBinding
import app.databinding.SingleViewBinding
import com.dorritor.ja.catalogue.R

/**
 * type is var and read by both getLayoutId and bind, so changing it between inflation and binding
 * makes the binding cast fail.
 */
class SpacingCell(val spacing: Int, var type: Int) : AdapterItem<ViewDataBinding>() {
    constructor() : this(R.dimen.lib_payment_m_spacing, TYPE_CARD_MARGIN)

    companion object {
        const val TYPE_CARD_MARGIN = 0
    }

    override fun getLayoutId(): Int {
        return when (type) {
            TYPE_CARD_MARGIN -> R.layout.lib_payment_cell_card_list_item_margin
            else -> R.layout.cell_list_empty
        }
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        when (type) {
            TYPE_CARD_MARGIN ->
                (binding as SingleViewBinding).run {
                    rootView.layoutParams.height = root.resources.getDimensionPixelOffset(spacing)
                }
            else ->
                (binding as CountBinding).setCount(spacing)
        }
    }
}
