/*
 * Maps a numeric view type to a static list-cell layout: 0 through 4 choose the card-list error,
 * loading, empty-category, provisional-order and no-suggestion layouts, and any other value,
 * negatives included, falls back to the store-selection description layout. Binding sets nothing
 * on the inflated view.
 */
package payment

import androidx.databinding.ViewDataBinding
import app.adapter.AdapterItem
import com.dorritor.ja.catalogue.R

class LayoutCell(private val viewType: Int) : AdapterItem<ViewDataBinding>() {
    override fun getLayoutId(): Int {
        return when (viewType) {
            0 -> R.layout.lib_payment_cell_card_list_error
            1 -> R.layout.lib_payment_view_card_list_loading
            2 -> R.layout.cell_new_category_empty
            3 -> R.layout.cell_provisional_order
            4 -> R.layout.cell_no_search_suggstion
            else -> R.layout.cell_store_selection_description
        }
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        when (viewType) {
            // The looked-up text is not used.
            4 -> binding.root.context.getString(R.string.text_search_no_suggestion)
        }
    }
}
