/*
 * Supplies the rows of a paged product list: as a CellFactory it gives the paging layer an item
 * for the empty, error, loading, placeholder, trailing and content states. contentItem picks a
 * nested BindingItem by the runtime type of each ProductListItem's layoutData, passing on the view
 * model, callbacks and flags from the constructor. Each nested item names a layout and fills its
 * binding from the view model or its data; some override equality so list diffs keep or replace
 * them. The filter row saves its scroll state to the view model and restores it later, and the
 * empty and footer rows each drive their own PagingAdapter.
 */
package ranking

import adapter.bindable.BindingItem
import android.content.Context
import android.content.res.Resources
import android.view.View
import app.binding.AbstractListBinding
import app.binding.ImagePlaceholderBinding
import app.binding.ItemImageBinding
import app.binding.ListBinding
import app.binding.PriceRowBinding
import app.binding.ProductDetailBinding
import app.binding.RecyclerListBinding
import app.binding.SingleItemBinding
import app.binding.TitleImageBinding
import app.catalogue.ErrorInfo
import app.cms.model.AppDestination
import app.cms.model.MediaBannerData
import app.cms.model.NormalBannerHorizontalListData
import app.common.AppSettings
import app.consent2.ErrorLogger
import app.quarovex.QuaroVexViewModel
import app.catalogue2.ProductListCellFactory
import app.productlist.CategoryBanner
import app.productlist.EmptyFilter
import app.productlist.QuaroVexBannerData as QuaroVexBanner
import com.quamenix.data.product.entity.ProductItem
import app.productlist.ProductListItem
import productlist.BaseProductListPresenter as ProductListViewModel
import app.productlist.SearchDefaults
import app.productlist.SortData
import app.search2.SearchFilterGroup
import app.settings.CountryCode
import app.storeselection2.ProductEmptyItem
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.R
import extensions.combine
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import paging.ScrollRestorable
import search.filter.FilterSectionItem
import viewbinding.ViewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import io.reactivex.Scheduler

internal class ProductListItemFactory(
    private val context: Context,
    private val viewModel: ProductListViewModel,
    private val quaroVexViewModel: QuaroVexViewModel,
    private val resources: Resources,
    private val tracker: Scheduler,
    private val actionHandler: (NormalBannerHorizontalListData, MediaBannerData?, Int) -> Unit,
    private val itemSelectHandler: (NormalBannerHorizontalListData) -> Int,
    private val storeFilterEnabled: Boolean,
    private val region: CountryCode,
) : CellFactory<Any> {
    /**
     * Read once when the factory is built, so the placeholder count and each placeholder's span
     * both use the resource value from that moment; a two-column resource gives two placeholders.
     */
    private val columnCount = resources.getInteger(R.integer.product_list_column_num)

    override fun emptyItem(): Item<*> {
        return EmptyProductItem(viewModel)
    }

    override fun errorItem(status: CellStatus): Item<*> {
        // Offline shows the empty state, any other status the failure cell
        return when (status.code) {
            ErrorInfo.ConnectionState.OFFLINE.value -> ProductEmptyItem(viewModel)
            else -> ProductFailureItem(viewModel)
        }
    }

    override fun trailingItem(): Item<*> {
        return ListFooterItem(viewModel)
    }

    override fun placeholderCount(): Int {
        return columnCount
    }

    override fun loadingItem(): Item<*> {
        return LoadingCell(R.layout.cell_loading_now, 1)
    }

    override fun placeholderItem(): Item<*> {
        return PlaceholderItem(columnCount)
    }

    override fun contentItem(content: Any): Item<*> {
        // The unchecked cast throws ClassCastException for content that is not a ProductListItem;
        // after it, the row type depends only on the runtime class of layoutData, not on list
        // position.
        return when (val layoutData = (content as ProductListItem).layoutData) {
            is ProductItem -> {
                ProductCellItem(
                    item = layoutData,
                    viewModelCategory = viewModel,
                    resources = resources
                )
            }
            is QuaroVexBanner -> {
                QuaroVexBannerItem(
                    banner = layoutData,
                    context = context,
                    quaroVexViewModel = quaroVexViewModel,
                )
            }
            is CategoryBanner -> {
                // Constructor callbacks go in unchanged; the lambdas below capture viewModel, so
                // they read its subjects and state when the banner invokes them, not when the row
                // is built.
                CategoryBannerItem(
                    bannerModel = layoutData.bannerData,
                    tracker = tracker,
                    actionHandler = actionHandler,
                    itemChangeHandler = itemSelectHandler,
                    linkHandler = { data ->
                        val destination = data.destination
                        if (destination == null || destination is AppDestination) {
                            // A null destination still emits and logs, using the orEmpty fallbacks
                            // for the URL, category and label.
                            viewModel.linkSubject.onNext((destination as? AppDestination)?.url.orEmpty())
                            viewModel.firebaseAnalyticsManager.logUaEvent(
                                category = destination?.category.orEmpty(),
                                action = "click_banner",
                                label = destination?.label.orEmpty()
                            )
                        }
                    },
                    viewSizeHandler = {
                        viewModel.countSubject combine viewModel.countSubject
                    },
                    bannerVisibilitySource = { viewModel.stateFlow }
                )
            }
            is SortData -> {
                SortHeaderItem(viewModel)
            }
            is EmptyFilter -> {
                FilterItem(viewModel, storeFilterEnabled, region)
            }
            is SearchDefaults -> {
                StoreInventoryItem(viewModel)
            }
        }
    }

    class StoreInventoryItem(
        private val viewModel: ProductListViewModel,
    ) : BindingItem() {

        override fun getLayoutResId(): Int {
            return R.layout.view_product_list_store_inventory
        }

        /**
         * executePendingBindings applies the new view model at once, so a recycled view does not
         * show the previous row's values for a frame.
         */
        override fun bind(viewBinding: ViewBinding, pos: Int) {
            (viewBinding as TitleImageBinding).apply {
                viewModel = this@StoreInventoryItem.viewModel
            }.executePendingBindings()
        }

        override fun createViewBinding(view: View): ViewBinding {
            return TitleImageBinding.bind(view)
        }
    }

    class EmptyProductItem(
        private val viewModel: ProductListViewModel,
    ) : BindingItem() {
        /**
         * Each empty row owns one adapter for its whole life, so every bind attaches the same
         * adapter to the nested list rather than creating a new one.
         */
        private val pagingAdapter = PagingAdapter(ProductListCellFactory(viewModel))

        override fun getLayoutResId(): Int {
            return R.layout.cell_product_empty
        }

        override fun bind(viewBinding: ViewBinding, pos: Int) {
            (viewBinding as AbstractListBinding).apply {
                section = viewModel

                // Expanded only when the search returned nothing and no error is waiting: an empty
                // result with a pending error stays collapsed.
                isExpanded = viewModel.isResultEmpty && viewModel.pendingError == null
            }

            pagingAdapter.apply {
                // Attach comes first so the items set below land in an adapter already connected
                // to this view's itemList.
                attachToRecyclerView(viewBinding.itemList)
            }
            // Contents are replaced only when a sort order is held and the result is empty;
            // otherwise the adapter keeps whatever it showed from an earlier bind.
            viewModel.sortOrderHolder?.also { sortOrder ->
                if (viewModel.isResultEmpty) {
                    pagingAdapter.setContents(ErrorLogger.toProductItems(sortOrder), immediate = true)
                }
            }
        }

        override fun createViewBinding(view: View): ViewBinding {
            return AbstractListBinding.bind(view)
        }
    }

    class ProductFailureItem(
        private val viewModelCategory: ProductListViewModel,
    ) : BindingItem() {

        override fun getLayoutResId(): Int {
            return R.layout.cell_product_failure
        }

        override fun bind(viewBinding: ViewBinding, pos: Int) {
            (viewBinding as SingleItemBinding).apply {
                item = viewModelCategory
            }
        }

        override fun createViewBinding(view: View): ViewBinding {
            return SingleItemBinding.bind(view)
        }
    }

    class ProductCellItem(
        private val item: ProductItem,
        private val viewModelCategory: ProductListViewModel,
        private val resources: Resources
    ) : BindingItem() {

        override fun getLayoutResId(): Int {
            return R.layout.cell_product
        }

        override fun bind(viewBinding: ViewBinding, pos: Int) {
            (viewBinding as ProductDetailBinding).apply {
                productModel = item
                favoriteModel = viewModelCategory

                val basePrice = item.price
                val dualPrice = item.dualPrice

                // Price text is left to priceView: it receives the base and dual price with their
                // currencies plus the view model's search and personalization flags, all read at
                // bind time.
                priceView.updatePrice(
                    basePrice,
                    item.currency,
                    dualPrice,
                    item.dualPriceCurrency,
                    viewModelCategory.isSearchMode,
                    viewModelCategory.isPersonalized
                )
            }.executePendingBindings()
        }

        override fun createViewBinding(view: View): ViewBinding {
            return ProductDetailBinding.bind(view)
        }

        /**
         * Content equality: two cells match only when their ProductItem values are equal. With
         * isSameItem keyed on productId, Groupie treats a product whose id is unchanged but whose
         * other fields differ as the same row with new content and rebinds it instead of removing
         * and inserting it.
         */
        override fun equals(other: Any?): Boolean {
            return (other as? ProductCellItem)?.let {
                it.item == item
            } ?: false
        }

        override fun isSameItem(other: Item<*>): Boolean {
            return (other as? ProductCellItem)?.item?.productId == item.productId
        }

        /**
         * Integer division of the argument by the column resource: 4 with 2 columns gives 2, 3
         * gives 1, and any argument below the column count gives 0.
         */
        override fun getSpanSize(pos: Int): Int {
            return pos / resources.getInteger(R.integer.product_list_column_num)
        }
    }

    class SortHeaderItem(
        private val viewModel: ProductListViewModel,
    ) : BindingItem() {

        override fun getLayoutResId(): Int {
            return R.layout.view_product_list_sort
        }

        override fun bind(viewBinding: ViewBinding, pos: Int) {
            (viewBinding as PriceRowBinding).apply {
                model = viewModel
            }.executePendingBindings()
        }

        override fun createViewBinding(view: View): ViewBinding {
            return PriceRowBinding.bind(view)
        }

        /**
         * Every SortHeaderItem equals every other and counts as the same item, so diffs keep one
         * header in place and never report a content change for it.
         */
        override fun equals(other: Any?): Boolean {
            return other is SortHeaderItem
        }

        override fun getSpanSize(pos: Int): Int {
            return pos
        }

        override fun isSameItem(other: Item<*>): Boolean {
            return other is SortHeaderItem
        }
    }

    class FilterItem(
        val viewModel: ProductListViewModel,
        private val showStoreFilter: Boolean,
        private val region: CountryCode,
    ) : BindingItem(), ScrollRestorable {
        /**
         * Set on every bind and read by restoreScrollState, which therefore must not run before
         * the first bind or the lateinit access throws.
         */
        private lateinit var viewBinding: ListBinding

        /**
         * One adapter per FilterItem, kept across binds; bind clears and refills it instead of
         * swapping in a new one.
         */
        private val adapter = GroupAdapter<GroupieViewHolder>()

        override fun getLayoutResId(): Int {
            return R.layout.view_product_list_filter
        }

        override fun bind(viewBinding: ViewBinding, pos: Int) {
            this.viewBinding = viewBinding as ListBinding
            viewBinding.apply {
                model = viewModel

                // Sections in display order. With both feature flags on and showStoreFilter false
                // the list is STORE, TAXONOMY, SIZE, COLOR, PRICE, OTHER; with showStoreFilter
                // true and the price flag off it is TAXONOMY, SIZE, COLOR.
                val item = arrayListOf<FilterSectionItem>()
                val config = viewModel.featureFlagsConfiguration

                if (config.isStoreFilterEnabled && !showStoreFilter) {
                    item.add(FilterSectionItem(SearchFilterGroup.STORE, viewModel, region, true))
                }

                item.add(FilterSectionItem(SearchFilterGroup.TAXONOMY, viewModel, region, false))

                item.add(FilterSectionItem(SearchFilterGroup.SIZE, viewModel, region, true))

                item.add(FilterSectionItem(SearchFilterGroup.COLOR, viewModel, region, true))

                if (config.isPriceFilterEnabled) {
                    item.add(FilterSectionItem(SearchFilterGroup.PRICE, viewModel, region, true))
                }

                if (!showStoreFilter) {
                    item.add(FilterSectionItem(SearchFilterGroup.OTHER, viewModel, region, true))
                }

                adapter.apply {
                    // Clearing first stops a rebind from appending a second copy of every section
                    // to the adapter.
                    clear()
                    submit(item)
                }
                list.adapter = adapter
                // Old listeners are removed before adding one, so repeated binds leave exactly one
                // FilterScrollListener writing listState.
                list.clearOnScrollListeners()
                list.addOnScrollListener(
                    FilterScrollListener(this@FilterItem, viewBinding)
                )
            }.executePendingBindings()
        }

        override fun createViewBinding(view: View): ViewBinding {
            return ListBinding.bind(view)
        }

        /**
         * Any two FilterItems are equal and the same item, so the list keeps a single filter row
         * across diffs regardless of flags or region.
         */
        override fun equals(other: Any?): Boolean {
            return other is FilterItem
        }

        override fun getSpanSize(pos: Int): Int {
            return pos
        }

        override fun hashCode(): Int {
            var result = viewModel.hashCode()
            result = 31 * result + showStoreFilter.hashCode()
            result = 31 * result + region.hashCode()
            result = 31 * result + adapter.hashCode()
            return result
        }

        override fun isSameItem(other: Item<*>): Boolean {
            return other is FilterItem
        }

        override fun restoreScrollState(holder: GroupieViewHolder) {
            // Reads the state FilterScrollListener last saved; with no saved state the layout
            // manager is left as it is, and a null layout manager skips the restore.
            viewModel.listState?.let {
                viewBinding.list.layoutManager?.onRestoreInstanceState(it)
            }
        }
    }

    class QuaroVexBannerItem(
        private val banner: QuaroVexBanner?,
        private val context: Context,
        private val quaroVexViewModel: QuaroVexViewModel,
    ) : BindingItem() {

        override fun getLayoutResId(): Int {
            return R.layout.view_live_station_banner
        }

        override fun bind(viewBinding: ViewBinding, pos: Int) {
            (viewBinding as ItemImageBinding).apply {
                item = quaroVexViewModel
                model = banner
                AppSettings.glideWith(context)
                    .load(banner?.brandLogo)
                    .into(badge)

                AppSettings.glideWith(context)
                    .asGif()
                    .placeholder(R.drawable.live_station_signal)
                    .into(thumbnail)

                label.isSelected = true
            }
        }

        override fun createViewBinding(view: View): ViewBinding {
            return ItemImageBinding.bind(view)
        }
    }

    class PlaceholderItem(
        private val columnCount: Int
    ) : BindingItem() {

        override fun getLayoutResId(): Int {
            return R.layout.cell_product_placeholder
        }

        override fun bind(viewBinding: ViewBinding, pos: Int) {
            (viewBinding as ImagePlaceholderBinding).apply {
            }
        }

        override fun createViewBinding(view: View): ViewBinding {
            return ImagePlaceholderBinding.bind(view)
        }

        override fun getSpanSize(pos: Int): Int {
            // Same integer division as ProductCellItem, but by the column count captured at
            // construction instead of rereading the resource.
            return pos / columnCount
        }
    }

    class ListFooterItem(
        private val viewModel: ProductListViewModel,
    ) : BindingItem() {
        /**
         * Like EmptyProductItem, the footer owns one adapter built from the same view model for
         * its whole life.
         */
        private val pagingAdapter = PagingAdapter(
            ProductListCellFactory(viewModel)
        )

        override fun getLayoutResId(): Int {
            return R.layout.layout_product_list_footer
        }

        override fun bind(viewBinding: ViewBinding, pos: Int) {
            pagingAdapter.attachToRecyclerView((viewBinding as RecyclerListBinding).itemList)
            // The footer fills its nested list from sortOrderHolder only when the result is empty;
            // with results present or no sort order held, bind only attaches the adapter.
            viewModel.sortOrderHolder?.also { sortOrder ->
                if (viewModel.isResultEmpty) {
                    pagingAdapter.setContents(ErrorLogger.toProductItems(sortOrder), immediate = true)
                }
            }
        }

        override fun createViewBinding(view: View): ViewBinding {
            return RecyclerListBinding.bind(view)
        }
    }
}
