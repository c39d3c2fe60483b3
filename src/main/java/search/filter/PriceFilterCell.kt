/*
 * Expandable price section that shows price buckets as positions on a range slider. bind sets the
 * content binding, draws the current range through updateRangeViews and adds two listeners.
 * Dragging updates the from and to labels, and a range change sends the chosen min and max buckets
 * to the view model. PriceFilterUpdater swaps items and calls updateRangeViews, so bind must have
 * run first unless items is empty.
 */
package search.filter

import app.binding.SizeSelectorBinding
import app.binding.RangeFilterBinding as ViewSearchFilterPriceBinding
import app.catalogue.model.ProductAggregations2
import app.favorite.bridge.FilterViewModel
import app.favorite.bridge.FilterViewModel2
import app.search2.SearchFilterGroup
import app.settings.CountryCode
import com.quamenix.design.widget.rangeview.SimpleRangeView
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Item

class PriceFilterCell(
    filterViewModel: FilterViewModel,
    val viewModel: FilterViewModel2,
    var items: List<ProductAggregations2.Price2>,
    val priceRange: CountryCode,
    isExpanded: Boolean
) : ExpandableFilterCell(filterViewModel, R.layout.view_search_filter_price, SearchFilterGroup.PRICE, isExpanded) {

    /**
     * Assigned in bind. updateRangeViews needs it whenever items is not empty.
     */
    private lateinit var contentBinding: ViewSearchFilterPriceBinding

    /**
     * The last chosen lower bucket, written by the range-change listener.
     */
    private lateinit var minPrice: ProductAggregations2.Price2

    fun updateRangeViews() {
        // Empty items leave the range views as they are.
        if (this.items.isEmpty()) return
        val priceCount: Int = this.items.size

        // The slider gets one step per price bucket; for example, five buckets give a count of 5.
        this.contentBinding.rangeView.count = priceCount

        // the selected range, when there is one, replaces the full range
        var fromPrice = this.items[0]
        var toPrice = this.items[this.items.size - 1]
        // When selectedRanges is not empty, it must hold the from bucket at index 0 and the to
        // bucket at index 1.
        if (this.viewModel.selectedRanges.isNotEmpty()) {
            fromPrice = this.viewModel.selectedRanges[0]
            toPrice = this.viewModel.selectedRanges[1]
        }

        // The slider ends take the bucket values, and findByValue later maps them back to buckets.
        this.contentBinding.rangeView.start = fromPrice.value
        this.contentBinding.rangeView.end = toPrice.value

        this.contentBinding.setFromDate(fromPrice)
        this.contentBinding.setToDate(toPrice)
    }

    override fun isSameItem(other: Item<*>): Boolean = other is PriceFilterCell

    override fun bind(viewBinding: SizeSelectorBinding, position: Int) {
        super.bind(viewBinding, position)
        this.contentBinding = binding.itemState.binding as ViewSearchFilterPriceBinding

        this.updateRangeViews()

        this.contentBinding.setFilterState(this.priceRange)

        // Maps a slider value back to its bucket. It throws NoSuchElementException when no bucket
        // has that value.
        val priceBy = { value: Int -> this@PriceFilterCell.items.findByValue(value) }

        this.contentBinding.rangeView.setOnTrackRangeListener(object : SimpleRangeView.OnTrackRangeListener {
            override fun onStartRangeChanged(rangeView: SimpleRangeView, value: Int) {
                this@PriceFilterCell.contentBinding.setFromDate(priceBy(value))
            }

            override fun onEndRangeChanged(rangeView: SimpleRangeView, value: Int) {
                this@PriceFilterCell.contentBinding.setToDate(priceBy(value))
            }
        })

        this.contentBinding.rangeView.setOnChangeRangeListener(object : SimpleRangeView.OnChangeRangeListener {
            override fun onRangeChanged(rangeView: SimpleRangeView, fromValue: Int, toValue: Int) {
                this@PriceFilterCell.minPrice = priceBy(fromValue)
                val maxPrice: ProductAggregations2.Price2 = priceBy(toValue)
                this@PriceFilterCell.viewModel.selectSearchFilterRanges(
                    this@PriceFilterCell.minPrice, maxPrice
                )
            }
        })
    }

    companion object {
        private fun List<ProductAggregations2.Price2>.findByValue(value: Int): ProductAggregations2.Price2 = first {
            it.value == value
        }
    }

}
