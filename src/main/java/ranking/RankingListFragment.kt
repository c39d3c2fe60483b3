/*
 * Hosts a paged ranking of products for one gender and an optional store. onAttach obtains the
 * ranking presenter, the parent fragment's tab view model and the global navigation view model.
 * onCreateView configures the presenter, inflates the list and wires the Rx streams: ranking data
 * becomes numbered RankingContentsItem entries, and item events update the paging status.
 * Presenter state goes to the tab selection relay, and product selection and click events open a
 * favorite dialog or the product detail screen. All subscriptions share one CompositeDisposable,
 * which is cleared when the view is destroyed.
 */
package ranking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.catalogue.Gender
import app.injection.Injectable
import app.navigation.Navigator
import app.productlist.ProductRankingListPresenter
import app.productlist.ProductTabViewModel
import app.rx.convertError
import app.rx.ifEnabled
import app.settings.BundleArgument
import app.settings.DebouncedFlag
import app.settings.autoClearedValue
import app.util.getActivityViewModel
import app.util.getFragmentViewModel
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.R
import app.binding.RefreshListBinding as ViewRankingListContainerBinding
import app.productlist.ProductItem2 as ProductItem
import favorite.FavoriteSkuActionMenuDialog
import home.GlobalNavViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject

class RankingListFragment : Fragment(), Injectable {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * It is used twice: its debounced stream is subscribed while the view lives, and ifEnabled
     * uses it to gate product selection.
     */
    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    /**
     * Read from the fragment arguments under "storeId"; null when absent.
     */
    private val storeId: String? by BundleArgument("storeId", null)

    private lateinit var viewModel: ProductRankingListPresenter
    private lateinit var tabListViewModel: ProductTabViewModel

    private val disposables = CompositeDisposable()
    private var binding: ViewRankingListContainerBinding by autoClearedValue()
    private lateinit var globalNavigationViewModel: GlobalNavViewModel

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The gender comes from the "genderEnum" argument and defaults to WOMEN; a name that is
        // not a Gender constant makes valueOf throw.
        viewModel = getActivityViewModel(
            factory = viewModelFactory,
            gender = arguments?.getString("genderEnum")?.let { Gender.valueOf(it) }
                ?: Gender.WOMEN
        )
        // Taken from the parent fragment's scope; requireParentFragment throws if there is no
        // parent.
        tabListViewModel = getFragmentViewModel(
            fragment = requireParentFragment(),
            factory = viewModelFactory
        )
        globalNavigationViewModel = getActivityViewModel(factory = viewModelFactory)
        viewModel.observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        val gender =
            arguments?.getString("genderEnum")?.let { Gender.valueOf(it) } ?: Gender.WOMEN
        // Locale.ROOT keeps the lowercasing independent of the device language, so WOMEN always
        // becomes "women".
        viewModel.genderName = gender.name.lowercase(Locale.ROOT)
        viewModel.storeId = storeId
        viewModel.fetchProducts()
        binding = ViewRankingListContainerBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            pagingState = viewModel
            products = globalNavigationViewModel
            refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
        }
        viewModel.loadProducts(false, false)
        val factory = RankingCellFactory(viewModel, resources)
        val adapter = PagingAdapter(factory)
        adapter.attachToRecyclerView(binding.recyclerView)
        // Keep the list scrolled to the top when its first items change
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // An insert of zero items at any position also scrolls to the top. Inserting 10
                // items at position 20 does not, while any insert at position 0 does.
                if (positionStart == 0 || itemCount == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })
        disposables += doubleClickPreventer.observeDebounced()
        disposables += viewModel.rankingItems
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Only the third component of the emission is used. Ranks are 1-based, so the item
                // at index 0 gets rank 1, and each layoutData must be a ProductItem or the cast
                // throws.
                val (_, _, productListData) = it
                adapter.setContents(productListData.items.mapIndexed { index, productListItem ->
                    RankingContentsItem(index + 1, productListItem.layoutData as ProductItem)
                }, false)
            }
        // Each item event is applied as a paging status with reload set.
        disposables += viewModel.itemEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { adapter.applyStatus(it, reload = true) }
        // Presenter state is forwarded to the parent's tab selection relay, and any emission from
        // tabsRelay below cancels the presenter's pending work.
        disposables += viewModel
            .observeState()
            .subscribe { tabListViewModel.tabSelectionRelay.onNext(it) }
        disposables += tabListViewModel.tabsRelay
            .hide()
            .subscribeBy { viewModel.cancelPending() }
        // Selections pass through the double-click gate. Each one clears the presenter's
        // selectionDisposables and opens a favorite SKU menu for the product and colour.
        disposables += viewModel
            .productSelection
            .observeOn(AndroidSchedulers.mainThread())
            .ifEnabled(doubleClickPreventer)
            .subscribeBy { (productId, colorId) ->
                viewModel.selectionDisposables.clear()
                FavoriteSkuActionMenuDialog.create(productId, colorId).apply {
                    // The dialog's streams go into the fragment's disposables, so they stop when
                    // the view is destroyed even if the dialog is still open.
                    disposables += colorSelectedEvents
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy { analyticsManager.trackWishlist(screenName = "ProductSalesRanking") }

                    disposables += dismissEvents
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy {
                            // Refresh the product list once the dialog is dismissed
                            this@RankingListFragment.viewModel.fetchProducts()
                        }

                }.show(requireFragmentManager(), "")
            }

        disposables += viewModel.productClickEvents
            .convertError(resources)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (position, product) ->
                // Open the product only while its cell is laid out and the fragment is resumed
                val layoutManager = binding.recyclerView.layoutManager
                // findViewByPosition returns null when the cell at that position is not currently
                // laid out, e.g. scrolled off screen, so such clicks are dropped.
                val rankingProductCell = layoutManager?.findViewByPosition(position)
                if (rankingProductCell != null && isResumed) {
                    navigator.openProductDetail(
                        product.productId,
                        screenName = "ProductSalesRanking",
                        priceGroup = product.priceGroup
                    )
                }
            }
        return binding.root
    }

    /**
     * Calling clear rather than dispose leaves the CompositeDisposable usable, since the same
     * field collects new subscriptions when the view is created again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
