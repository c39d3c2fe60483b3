/*
 * Builds the Groupie items that a paging list needs for a product ranking: product cells,
 * placeholders, loading, empty, error and footer cells. The column count read from resources sets
 * how many placeholders are shown and how cells compute their span index. Content arrives as Any
 * and is cast to RankingContentsItem. Each ProductCell binds that item's rank and product data
 * alongside the shared presenter.
 */
package ranking

import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import app.catalogue.ErrorInfo
import app.list.AdapterItem
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import payment.SpacingCell
import productlist.BaseProductListPresenter as ProductListViewModel
import app.productlist.ProductRankingListPresenter
import app.storeselection2.ProductEmptyItem
import com.dorritor.ja.catalogue.R
import app.binding.SingleItemBinding as CellProductFailureBinding
import app.binding.ImagePlaceholderBinding as CellProductPlaceholderBinding
import app.binding.ProductCardBinding as CellRankingProductBinding
import app.binding.BaseBinding2 as CellRankingProductFooterBinding
import com.xwray.groupie.Item
class RankingCellFactory(
    viewModel: ProductRankingListPresenter,
    resources: Resources
) : CellFactory<Any> {

    /**
     * The ranking presenter is kept only as its BaseProductListPresenter base type, which is the
     * type the cells take.
     */
    private val viewModel: ProductListViewModel = viewModel
    private val columnCount: Int = resources.getInteger(R.integer.ranking_list_column_num)

    /**
     * One placeholder per column, e.g. 2 placeholders when ranking_list_column_num is 2.
     */
    override fun placeholderCount(): Int = columnCount

    /**
     * Any contents that are not a RankingContentsItem fail here with a ClassCastException.
     */
    override fun contentItem(contents: Any): Item<*> =
        ProductCell(contents as RankingContentsItem, viewModel, columnCount)

    override fun emptyItem(): Item<*> {
        val rId = R.string.text_no_product_search_result
        return SpacingCell(rId, 1)
    }

    override fun trailingItem(): Item<*> = ProductFooterCell()

    override fun errorItem(
        info: CellStatus
    ): Item<*> =
        when (info.code) {
            ErrorInfo.Type.OFFLINE.value -> ProductEmptyItem(
                viewModel
            )
            else -> ProductFailureCell(
                viewModel
            )
        }

    override fun loadingItem(): Item<*> {
        return LoadingCell(R.layout.cell_loading_now)
    }

    override fun placeholderItem(): Item<*> =
        ProductPlaceholderCell(columnCount)

    class ProductCell(
        val contents: RankingContentsItem,
        val viewModel: ProductListViewModel,
        val columns: Int
    ) : AdapterItem() {

        override fun getLayoutId(): Int = R.layout.cell_ranking_product

        override fun bind(
            contentsBinding: ViewDataBinding,
            position: Int
        ) {
            val binding = contentsBinding as CellRankingProductBinding
            val item = contents
            binding.colorVariant = item.item
            binding.product = viewModel
            binding.priceView.bindPrice(
                item.item.price,
                item.item.basePrice,
                isForChildProduct = viewModel.isForChildProduct,
                priceDisplayMode = viewModel.priceDisplayMode
            )
            binding.quantity = item.rank
            binding.executePendingBindings()
        }

        // Two cells count as the same item only when both the product id and the rank match, so a
        // product that moves from rank 2 to rank 3 is treated as a different item.
        override fun isSameItem(
            other: Item<*>
        ): Boolean =
            (other as? ProductCell)?.contents?.item?.productId == contents.item.productId &&
                    (other as ProductCell).contents.rank == contents.rank

        // Equality rests on the wrapped RankingContentsItem, not on the presenter or the column
        // count.
        override fun equals(other: Any?): Boolean =
            (other as? ProductCell)?.contents == contents

        // With 2 columns, position 5 gives 5 / 2 = 2.
        override fun getSpanIndex(position: Int): Int {
            return position / columns
        }
    }

    class ProductFailureCell(
        private val viewModelCategory: ProductListViewModel
    ) : AdapterItem() {
        override fun getLayoutId(): Int = R.layout.cell_product_failure

        override fun bind(
            contentsBinding: ViewDataBinding,
            index: Int
        ) {
            val binding = contentsBinding as CellProductFailureBinding
            binding.item = viewModelCategory
        }
    }

    class ProductPlaceholderCell(
        private val columns: Int
    ) : AdapterItem() {

        override fun getLayoutId(): Int = R.layout.cell_product_placeholder

        override fun getSpanIndex(index: Int): Int {
            return index / columns
        }

        override fun bind(
            contentsBinding: ViewDataBinding,
            index: Int
        ) {
            // The cast only checks the binding type; nothing is bound to the placeholder.
            contentsBinding as CellProductPlaceholderBinding
        }
    }

    class ProductFooterCell : AdapterItem() {
        override fun getLayoutId(): Int = R.layout.cell_ranking_product_footer

        override fun bind(contentsBinding: ViewDataBinding, position: Int) {
            // As with the placeholder, only the binding type is checked and nothing is bound.
            contentsBinding as CellRankingProductFooterBinding
        }
    }
}
