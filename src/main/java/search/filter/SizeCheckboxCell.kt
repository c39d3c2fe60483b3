/*
 * Checkbox row for one size. It binds the size and its selection flag, and a tap on an enabled
 * size reports the choice to the view model and flips the flag.
 */
package search.filter

import app.binding.CheckBoxBinding6 as CheckBoxBinding
import app.catalogue.model.ProductAggregations2
import app.favorite.bridge.FilterViewModel2
import com.dorritor.ja.catalogue.R
import recyclerbinding.AdapterItem
import androidx.databinding.ObservableBoolean
import com.xwray.groupie.Item

class SizeCheckboxCell(val item: ProductAggregations2.Size, val isSelected: ObservableBoolean, @JvmField val viewModel: FilterViewModel2) : AdapterItem<CheckBoxBinding>() {
    override fun getLayoutId(): Int = R.layout.cell_filter_size_checkbox

    /**
     * Contents match only when the two sizes are equal by equals, while isSameItem compares ids
     * alone.
     */
    override fun areContentsTheSame(other: Item<*>): Boolean = other is SizeCheckboxCell && other.item == this.item

    override fun isSameItem(other: Item<*>): Boolean = other is SizeCheckboxCell && this.item.id == other.item.id

    override fun bind(viewBinding: CheckBoxBinding, position: Int) {
        viewBinding.viewModel = this.item
        viewBinding.enabledField = this.isSelected
        viewBinding.root.setOnClickListener {
            // Taps on disabled sizes do nothing.
            if (this.item.enabled) {
                // The view model receives the state from before the toggle: an unselected size
                // passes false, then its flag becomes true.
                this.viewModel.selectSearchFilterSize(this.item).invoke(this.isSelected.get())
                this.isSelected.set(!this.isSelected.get())
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
