/*
 * Groupie row that shows one flag aggregation as a checkbox. Its checked state comes from an
 * ObservableBoolean supplied by the caller, and a tap anywhere on the row passes this row's flag
 * to the view model.
 */
package search.filter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.adapter.item.AdapterItem
import app.binding.CheckBoxBinding2 as CellFilterFlagCheckboxBinding
import app.catalogue.model.ProductAggregations2
import app.favorite.bridge.SearchFilterViewModel
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Item

class FlagCheckboxItem(
        @JvmField val viewModel: SearchFilterViewModel?,
        @JvmField val item: ProductAggregations2.Flag,
        private val isChecked: ObservableBoolean
) : AdapterItem() {
    companion object {
        const val viewType = 0
    }

    /**
     * Identity is the flag id, so a refreshed flag with the same id counts as the same row and is
     * rebound only when isContentSame reports a change.
     */
    override fun isSameItem(other: Item<*>) =
            other is FlagCheckboxItem && item.id == other.item.id

    /**
     * Compares the whole flag objects with equals, so a difference in any field triggers a rebind.
     */
    override fun isContentSame(other: Item<*>) =
            other is FlagCheckboxItem && item == other.item

    override fun getLayoutId() = R.layout.cell_filter_flag_checkbox

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as CellFilterFlagCheckboxBinding).apply {
            setOption(item)
            setCheckedObservable(isChecked)
            root.setOnClickListener {
                viewModel?.clickColor(item)
            }
        }.executePendingBindings()
    }

}
