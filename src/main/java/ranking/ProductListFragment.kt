/*
 * Builds one of five presenters from the arguments in onCreate, binds it to the layout in
 * onCreateView, and in onViewCreated wires up a grid whose cells come from the presenter's product
 * stream. The presenter comes from a ViewModelProvider scoped to this fragment, so it outlives
 * view rebuilds. The adapter and the subscriptions belong to one view and are dropped in
 * onDestroyView. The lateinit dependencies must be set before onCreate, which reads
 * viewModelFactory.
 */
package ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AnalyticsTracker2
import api.config.Endpoint
import app.binding.ListBinding5
import app.catalogue2.ProductListCellFactory
import app.injection.Injectable
import app.navigation.Navigator
import app.productlist.CategoryProductListModel
import app.productlist.ProductItem2
import app.productlist.ProductRecommendationListPresenter
import app.productlist.ProductRecommendationViewModel
import app.productlist.ProductTabList
import app.productlist.RecentlyViewedListPresenter
import app.productlist.SearchViewModel
import app.settings.DebouncedFlag
import app.settings.FeatureFlagsConfiguration
import app.settings.NetworkMonitor
import com.dorritor.ja.catalogue.R
import com.quamenix.design.paging.PagingAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import paging.ItemEvent
import productlist.BaseProductListPresenter

/**
 * The product list that the search tabs, category tabs and the recently viewed, recommendation and
 * CaldaVel screens host: its presenter is chosen by the "screenContext" argument and its products
 * are the cells of the list in view_product_list_filter.
 */
class ProductListFragment : Fragment(), Injectable, ProductListActions {
    /**
     * These are set from outside the class before onCreate; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: Navigator
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analyticsTracker: AnalyticsTracker2
    lateinit var doubleClickPreventer: DebouncedFlag
    lateinit var networkStateObserver: NetworkMonitor
    lateinit var endpoint: Endpoint
    lateinit var retrofit: FeatureFlagsConfiguration
    var filters: ProductTabList.Filters? = null
    val productFilters: ProductTabList.Filters?
        get() = filters
    /**
     * Assigned in onCreate; presenter, the binding and every later callback read it, so none of
     * them may run before onCreate.
     */
    lateinit var productListViewModel: BaseProductListPresenter
    override val presenter: BaseProductListPresenter
        get() = productListViewModel
    private lateinit var binding: ListBinding5
    private var adapter: PagingAdapter<ProductItem2>? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments an empty Bundle is used, and its null screenContext selects the search
        // model with key "".
        val args = arguments ?: Bundle()
        // Scoped to this fragment, so the same presenter comes back when the view is rebuilt or
        // the configuration changes.
        val provider = ViewModelProvider(this, viewModelFactory)
        productListViewModel = when (args.getString("screenContext")) {
            "RecentlyViewed" -> provider.get(RecentlyViewedListPresenter::class.java).apply {
                schemes = args.getString("schemes") ?: ""
                url = args.getString("url") ?: ""
            }
            "Recommendation" -> provider.get(ProductRecommendationListPresenter::class.java).apply {
                schemes = args.getString("schemes") ?: ""
                url = args.getString("url") ?: ""
                // The items the list is about: the request's itemIds and the key its results are kept under.
                keyword = args.getString("itemIds") ?: ""
                // The request's gender: a given one wins over the home tab's (ProductViewModel.showProductList).
                searchTerm = args.getString("gender")
            }
            // As its host, ProductListCaldaVelFragment, shows it.
            "CaldaVel" -> provider.get(ProductRecommendationViewModel::class.java).apply {
                schemes = args.getString("schemes") ?: ""
                url = args.getString("url") ?: ""
                query = args.getString("itemIds") ?: ""
            }
            // Each category tab lists its own taxonomy; the filter dialog finds the shown tab's model.
            "Category" -> provider.get(CategoryProductListModel::class.java).apply {
                // subCategoryName wins over tabName; the ids are null when absent because getInt
                // would give 0 for a missing key, and the last two parts are always null.
                taxonomyPath = CategoryProductListModel.TaxonomyPath(
                    args.getInt("genderId"),
                    args.getString("subCategoryName") ?: args.getString("tabName"),
                    if (args.containsKey("categoryId")) args.getInt("categoryId") else null,
                    if (args.containsKey("subCategoryId")) args.getInt("subCategoryId") else null,
                    null,
                    null
                )
                // Only a target_key switches the model to target-key mode, with the key as
                // searchQuery; without one the mode stays as the model has it.
                args.getString("target_key")?.let {
                    currentMode = CategoryProductListModel.ListMode.LIST_FOR_TARGETKEY
                    searchQuery = it
                }
            }
            else -> provider.get(SearchViewModel::class.java).apply {
                // The key is target_key, then tabName, then ""; for example, a Bundle holding only
                // tabName "Tops" gives key "Tops".
                key = args.getString("target_key") ?: args.getString("tabName") ?: ""
            }
        }
        // This runs after every branch, so whichever presenter was chosen gets the gender; the
        // Recommendation one gets it as both searchTerm and selectedProductName.
        args.getString("gender")?.let { productListViewModel.selectedProductName = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_product_list_filter, container, false)
        binding.setModel(productListViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.product_list_column_num))
        // A saved layout state is applied before the manager is attached, so the first layout
        // starts at that state's position; with none, the list starts at the top.
        productListViewModel.savedState?.let { layoutManager.onRestoreInstanceState(it) }
        binding.recyclerView.layoutManager = layoutManager
        adapter = PagingAdapter(ProductListCellFactory(productListViewModel, resources))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollPositionListener(this, binding))
        // Observed on the main thread because the adapter changes views; only ProductItem2 layout
        // data is kept, so 10 items with 2 other entries show 8 cells.
        disposables.add(productListViewModel.productListSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data -> adapter?.setContents(data.items.map { it.layoutData }.filterIsInstance<ProductItem2>(), true) })
        disposables.add(productListViewModel.uiEventSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleItemEvent(it, false) })
        // Both calls run for each new view, so a list whose view was destroyed starts and loads
        // again when shown.
        productListViewModel.onStart()
        productListViewModel.loadProducts(false, false)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the CompositeDisposable usable for the next view's
        // subscriptions.
        disposables.clear()
        // Dropping the adapter lets the old cells be released; onViewCreated builds a new one.
        binding.recyclerView.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun reload() {
        productListViewModel.loadProducts(false, false)
    }

    override fun handleItemEvent(itemEvent: ItemEvent, reload: Boolean) {
        // Does nothing while no view exists, because adapter is null then.
        adapter?.applyStatus(itemEvent, reload)
    }

    /** Nothing of the list itself is undone by back, so the host's back always runs. */
    fun handleBackPressed(onBack: () -> Unit) {
        onBack()
    }

    companion object {
        /**
         * screenContext picks the presenter in onCreate, for example "RecentlyViewed"; any other
         * text, such as "Search", falls through to the search model.
         */
        fun newInstance(
            schemes: String?,
            url: String?,
            eventId: String?,
            itemIds: String?,
            storeId: String?,
            title: String?,
            gender: String?,
            screenContext: String
        ): ProductListFragment = ProductListFragment().apply {
            arguments = Bundle().apply {
                putString("schemes", schemes)
                putString("url", url)
                putString("eventId", eventId)
                putString("itemIds", itemIds)
                putString("storeId", storeId)
                putString("title", title)
                putString("gender", gender)
                putString("screenContext", screenContext)
            }
        }
    }
}
