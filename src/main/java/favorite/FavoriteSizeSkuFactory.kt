/*
 * Builds the grid cells for a paged list of favorite size or SKU entries under one favorite color.
 * The column count is read from resources once, based on whether SKUs are shown, and it sets both
 * the number of placeholders and the width of each content cell. Content cells bind the entry, the
 * color item and the view model into the cell layout.
 */
package favorite

import android.content.res.Resources
import app.adapter.AdapterItem
import app.binding.FavoriteItemBinding
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import paging.PlaceholderCell
import app.favorites.FavoriteColorItem
import app.favorites.FavoriteSizeAndPldItem
import app.favorites.FavoriteViewModel
import app.storeselection2.ProductEmptyItem
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Item

class FavoriteSizeSkuFactory(
        val viewModel: FavoriteViewModel,
        resources: Resources,
        val colorItem: FavoriteColorItem,
        isSku: Boolean
) : CellFactory<FavoriteSizeAndPldItem> {
    /**
     * Fixed at construction, so switching isSku needs a new factory.
     */
    val columnCount: Int =
            if (isSku) {
                resources.getInteger(R.integer.favorite_sku_column_num)
            } else {
                resources.getInteger(R.integer.favorite_sku_sizes_column_num)
            }

    override fun emptyItem(): Item<*> = LoadingCell(R.layout.cell_empty, 1)

    /**
     * Every error status shows the same empty-product cell; the status is not read.
     */
    override fun errorItem(status: CellStatus): Item<*> = ProductEmptyItem(viewModel)

    override fun trailingItem(): Item<*>? {
        return null
    }

    /**
     * Matches the column count, so the placeholder count follows the isSku choice.
     */
    override fun placeholderCount(): Int = columnCount

    override fun loadingItem(): Item<*> = LoadingCell(R.layout.cell_loading_now, 1)

    override fun placeholderItem(): Item<*> =
            PlaceholderCell(R.layout.cell_message_placeholder, columnCount)

    override fun contentItem(content: FavoriteSizeAndPldItem): Item<*> =
            FavoriteSizeSkuItem(
                    content, colorItem, viewModel, columnCount
            )

    class FavoriteSizeSkuItem(
            val item: FavoriteSizeAndPldItem,
            val colorItem: FavoriteColorItem,
            val viewModel: FavoriteViewModel,
            val columnCount: Int
    ) : AdapterItem<FavoriteItemBinding>() {
        // Equality and hashCode both use only item.code, so equal items always hash alike.
        override fun equals(other: Any?): Boolean {
            return (other as? FavoriteSizeSkuItem)?.item?.code == item.code
        }

        override fun hashCode(): Int {
            return item.code.hashCode()
        }

        override fun layoutId(): Int = R.layout.cell_favorite_size_sku

        // Each cell takes one of the columnCount columns of the grid's span count.
        override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / columnCount

        // Matches cells by item code, the same key that equals and hashCode use.
        override fun isSameAs(other: Item<*>): Boolean {
            return (other as? FavoriteSizeSkuItem)?.item?.code == item.code
        }

        override fun bind(viewBinding: FavoriteItemBinding, position: Int) {
            viewBinding.apply {
                presenter = item
                actions = colorItem
                state = viewModel
                // Applies the three bindings at once rather than on the next frame, so the cell
                // shows this entry before it is drawn.
                executePendingBindings()
            }
        }
    }
}
