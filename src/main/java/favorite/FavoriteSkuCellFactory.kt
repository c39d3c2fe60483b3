/*
 * Supplies the cells for the paged colour list: a loading cell, an empty cell, an error cell and a
 * row of placeholders spanning the column count. Each ListItem becomes a FavoriteSkuItem. When
 * bound, that item fills its own nested recycler with the colour's sizes through a second
 * PagingAdapter built from FavoriteSizeSkuFactory.
 */
package favorite

import android.content.res.Resources
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import paging.PlaceholderCell
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.R
import app.binding.ImageListBinding2
import app.favorites.FavoriteViewModel
import app.favorites.ListItem
import items.AdapterItem
import app.storeselection2.ProductEmptyItem

class FavoriteSkuCellFactory(
    val viewModel: FavoriteViewModel,
    val resources: Resources
) : CellFactory<ListItem> {

    /**
     * Read once from an integer resource and used both as the number of placeholders and as the
     * span of each placeholder cell.
     */
    private val columnCount = resources.getInteger(R.integer.favorite_sku_column_num)

    override fun emptyItem() = LoadingCell(R.layout.cell_empty, 1)

    /**
     * Every error status gets the same ProductEmptyItem, since the status is ignored.
     */
    override fun errorItem(status: CellStatus) = ProductEmptyItem(viewModel)

    /**
     * No trailing cell is ever appended.
     */
    override fun trailingItem(): Nothing? = null

    override fun placeholderCount() = columnCount

    override fun loadingItem() = LoadingCell(R.layout.cell_loading_now, 1)

    override fun placeholderItem() = PlaceholderCell(R.layout.cell_favorite_product_placeholder, columnCount)

    override fun contentItem(content: ListItem) = FavoriteSkuItem(content, viewModel, resources)

    /**
     * One colour group's cell, holding that colour's size list.
     */
    class FavoriteSkuItem(
        val item: ListItem,
        val viewModel: FavoriteViewModel,
        private val resources: Resources
    ) : AdapterItem<ImageListBinding2>() {

        // Equality and hashCode both look at item, viewModel and resources.
        override fun equals(other: Any?) = other is FavoriteSkuItem && other.item == item &&
            other.viewModel == viewModel && other.resources == resources

        override fun getLayoutId() = R.layout.cell_favorite_sku

        // Combines the same three fields that equals compares, using the usual multiplier of 31,
        // so equal items hash alike.
        override fun hashCode(): Int {
            var result = item.hashCode()
            result = 31 * result + viewModel.hashCode()
            result = 31 * result + resources.hashCode()
            return result
        }

        override fun bind(viewBinding: ImageListBinding2, position: Int) {
            viewBinding.setItem(item)
            viewBinding.setState(viewModel)

            // True when the item has zero or one size entries; passed on to the size factory.
            val isLastRow = item.sizeItems.size <= 1

            // add divider
            viewBinding.recyclerList.addItemDecoration(SizeListDividerDecoration(viewBinding.recyclerList))

            // Each bind builds a new size adapter for this colour item.
            val adapter = PagingAdapter(FavoriteSizeSkuFactory(viewModel, resources, item.colorItem, isLastRow))

            viewBinding.recyclerList.let {
                adapter.attachToRecyclerView(it)
                adapter.setContents(item.sizeItems, true)
            }

            // Applies the data-binding values right away rather than on the next frame.
            viewBinding.executePendingBindings()
        }
    }
}
