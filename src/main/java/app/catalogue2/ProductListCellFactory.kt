/*
 * Supplies the paged product list with a cell for each state it can be in: a product, a
 * placeholder, a loading row, an error, and, for search lists, an empty-result cell and a footer.
 * The column count is read once from resources and shared by the placeholder count and each
 * placeholder cell. The empty and footer cells each own a PagingAdapter over
 * QueryRelaxationCellFactory. Whenever one of them is bound, it attaches that adapter to its
 * nested RecyclerView and loads the current value of the search view model's brandSubject.
 */
package app.catalogue2

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractListBinding
import app.binding.ImagePlaceholderBinding
import app.binding.ModelBindingBase
import app.binding.ProductItemBinding6
import app.binding.RecyclerListBinding5
import app.catalogue.ErrorInfo
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import app.productlist.ProductItem2
import app.productlist.QueryRelaxationProductListItem
import app.productlist.SearchViewModel
import productlist.BaseProductListPresenter
import app.storeselection2.ProductEmptyItem
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.R

class ProductListCellFactory(private val viewModel: BaseProductListPresenter, private val resources: Resources) : CellFactory<ProductItem2> {
    /**
     * Read once here; placeholderCount and every PlaceholderCell use this copy, while ProductCell
     * reads the same integer resource again itself.
     */
    private val columnCount = resources.getInteger(R.integer.product_list_column_num)

    // The query relaxation cells (other searches for a keyword) are the search list's alone.
    override fun emptyItem(): qo.f_2<*>? {
        // Any presenter that is not a SearchViewModel gets null here, as it does in trailingItem.
        return (this.viewModel as? SearchViewModel)?.let { EmptyProductListCell(it) }
    }

    override fun trailingItem(): qo.f_2<*>? {
        // Builds a fresh footer cell, with its own nested adapter, on each call.
        return (this.viewModel as? SearchViewModel)?.let { ProductListFooterCell(it) }
    }

    override fun loadingItem(): com.xwray.groupie.Item<*> {
        return LoadingCell(R.layout.cell_loading_now, 1)
    }

    override fun placeholderItem(): qo.f_2<*> {
        return PlaceholderCell(this.columnCount)
    }

    override fun contentItem(content: ProductItem2): qo.f_2<*> {
        return ProductCell(content, this.viewModel, this.resources)
    }

    override fun errorItem(status: CellStatus): com.xwray.groupie.Item<*> {
        // Only the offline code yields ProductEmptyItem; every other status code, including
        // unknown ones, falls through to the generic failure cell.
        return if (status.code == ErrorInfo.ConnectionState.OFFLINE.value) {
            ProductEmptyItem(this.viewModel)
        } else {
            ProductFailureCell(this.viewModel)
        }
    }

    override fun placeholderCount(): Int {
        // This is the same number each PlaceholderCell divides by: with a column resource of 2,
        // this returns 2 placeholders, and each returns spanSize / 2 from q.
        return this.columnCount
    }

    /**
     * Built by emptyItem; it binds the search view model as the section and fills a nested list
     * with query-relaxation items.
     */
    class EmptyProductListCell(private val productListViewModel: SearchViewModel) : so.a_2<AbstractListBinding>() {
        /**
         * Created once per cell instance, so rebinding reuses the same adapter and its
         * QueryRelaxationCellFactory rather than building new ones.
         */
        private val pagingAdapter: PagingAdapter<QueryRelaxationProductListItem> = PagingAdapter<QueryRelaxationProductListItem>(QueryRelaxationCellFactory(this.productListViewModel))

        override fun w(viewBinding: AbstractListBinding, position: Int) {
            viewBinding.setSection(this.productListViewModel)
            // The expanded state follows the store-stock feature flag at bind time, not a value
            // stored in the cell.
            viewBinding.setExpanded(this.productListViewModel.featureFlagsConfiguration.isStoreStockEnabled())
            val adapter: PagingAdapter<QueryRelaxationProductListItem> = this.pagingAdapter
            val recyclerView: RecyclerView = viewBinding.mRecyclerView
            adapter.attachToRecyclerView(recyclerView)
            adapter.x(AdapterObservers.ListDataObserver(recyclerView))
            // Only the subject's current value is read; if it has none yet, setContents is skipped
            // and the nested adapter keeps whatever it held before.
            val items: List<QueryRelaxationProductListItem>? = this.productListViewModel.brandSubject.value
            if (items != null) {
                adapter.setContents(items, true)
            }
        }

        override fun h(): Int {
            return R.layout.cell_product_empty
        }

        override fun y(view: View): AbstractListBinding {
            return AbstractListBinding.bind(view)
        }
    }

    /**
     * One product tile: it binds the item and the presenter, then hands the price, currency, dual
     * price and the presenter's search and personalization flags to the price view.
     */
    class ProductCell(private val item: ProductItem2, private val viewModel: BaseProductListPresenter, private val resources: Resources) : so.a_2<ProductItemBinding6>() {
        override fun w(viewBinding: ProductItemBinding6, position: Int) {
            viewBinding.setProductModel(this.item)
            viewBinding.setItemModel(this.viewModel)
            viewBinding.priceView.updatePrice(this.item.price, this.item.currency, this.item.dualPrice, this.item.dualPriceCurrency, this.viewModel.isSearchMode, this.viewModel.isPersonalized)
            viewBinding.executePendingBindings()
        }

        override fun h(): Int {
            return R.layout.cell_product_search
        }

        override fun q(spanSize: Int): Int {
            // Divides by the column resource, read afresh on each call: spanSize 6 with 2 columns
            // returns 3, and integer division drops any remainder, so 7 also gives 3.
            return spanSize / this.resources.getInteger(R.integer.product_list_column_num)
        }

        override fun r(other: qo.f_2<*>): Boolean {
            // True only when the whole item is equal under ProductItem2's own equality.
            return other is ProductCell && this.item == other.item
        }

        override fun s(other: qo.f_2<*>): Boolean {
            // Looser than r: two cells match on productId alone, even if the price or other fields
            // differ.
            return other is ProductCell && this.item.productId == other.item.productId
        }

        override fun y(view: View): ProductItemBinding6 {
            return ProductItemBinding6.bind(view)
        }
    }

    class ProductFailureCell(private val viewModel: BaseProductListPresenter) : so.a_2<ModelBindingBase>() {
        override fun w(viewBinding: ModelBindingBase, position: Int) {
            viewBinding.setModel(this.viewModel)
        }

        override fun h(): Int {
            return R.layout.cell_product_search_failure
        }

        override fun y(view: View): ModelBindingBase {
            return ModelBindingBase.bind(view)
        }
    }

    class PlaceholderCell(private val spanCount: Int) : so.a_2<ImagePlaceholderBinding>() {
        private val imageResId: Int = R.drawable.placeholder_grey_rectangle

        override fun w(viewBinding: ImagePlaceholderBinding, position: Int) {
            viewBinding.image3.setImageResource(this.imageResId)
            viewBinding.executePendingBindings()
        }

        override fun h(): Int {
            return R.layout.cell_product_placeholder
        }

        override fun q(spanSize: Int): Int {
            // With spanCount 3 and spanSize 12 this returns 4; spanCount comes from the factory's
            // columnCount, and a value of zero would throw ArithmeticException.
            return spanSize / this.spanCount
        }

        override fun y(view: View): ImagePlaceholderBinding {
            return ImagePlaceholderBinding.bind(view)
        }
    }

    /**
     * Built by trailingItem; it shows the same query-relaxation list as the empty cell but sets no
     * section or expanded state.
     */
    class ProductListFooterCell(private val viewModel: SearchViewModel) : so.a_2<RecyclerListBinding5>() {
        private val pagingAdapter: PagingAdapter<QueryRelaxationProductListItem> = PagingAdapter<QueryRelaxationProductListItem>(QueryRelaxationCellFactory(this.viewModel))

        override fun w(viewBinding: RecyclerListBinding5, position: Int) {
            val adapter: PagingAdapter<QueryRelaxationProductListItem> = this.pagingAdapter
            val recyclerView: RecyclerView = viewBinding.recyclerView
            adapter.attachToRecyclerView(recyclerView)
            adapter.x(AdapterObservers.ListDataObserver(recyclerView))
            // Reads the same source as the empty cell; a null value leaves this adapter's contents
            // as they were.
            val items: List<QueryRelaxationProductListItem>? = this.viewModel.brandSubject.value
            if (items != null) {
                adapter.setContents(items, true)
            }
        }

        override fun h(): Int {
            return R.layout.layout_product_list_footer
        }

        override fun y(view: View): RecyclerListBinding5 {
            return RecyclerListBinding5.bind(view)
        }
    }
}
