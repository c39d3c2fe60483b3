/*
 * Shows a store picker screen whose paged store list sits under three header sections, driven by
 * the view models it takes from the activity. onAttach fetches the shared view models and sets
 * them up from the fragment arguments. onResume refreshes the GPS and permission flags.
 * onViewCreated builds the header items and subscribes to the view model streams, which feed the
 * paging adapter, open store details, show permission dialogs or pop the screen. Every
 * subscription goes into one CompositeDisposable, which onDestroyView clears. Two flags and a
 * saved position work together to restore the list scroll after returning from a store.
 */
package app.storeselection2

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.ext.handleError
import com.dorritor.ja.catalogue.ext.isGpsEnabled
import com.dorritor.ja.catalogue.ext.isLocationPermissionGranted
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import payment.LayoutCell
import app.settings.DebouncedFlag
import app.settings.NetworkMonitor as StoreInStockRefreshNetworkMonitor
import app.settings.autoCleared
import app.network.SortOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import app.binding.StoreSelectionBinding as FragmentStoreSelectionBinding
import app.oblanex.isNotNullOrEmpty
import app.oblanex.mapIfNotDebounced
import logging.Logger
import uc.withResources
import uh.openLocationSettings
import catalogue.header.HeaderNavigationFragment
import app.storelist.ui.StoreListEventViewModel
import app.model.store.StoreListItem

/**
 * The view model fields are lateinit and assigned in onAttach, so they must not be read before the
 * fragment is attached; onCreateView and onViewCreated rely on that order.
 */
class StoreSelectionFragment : HeaderNavigationFragment() {
    lateinit var storeSelectionViewModel: StoreSelectionViewModel

    lateinit var recommendStoreListViewModel: StoreListEventViewModel

    lateinit var offlineErrorBottomSheetDialogViewModel: OfflineErrorBottomSheetDialogViewModel

    lateinit var storeListProductViewModel: StoreListProductViewModel

    @Inject
    lateinit var networkStateObserver: StoreInStockRefreshNetworkMonitor

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    /**
     * Held through autoCleared, so it is only valid between onCreateView and the view's
     * destruction; the Rx callbacks that read it run only while their subscriptions, cleared in
     * onDestroyView, are alive.
     */
    var binding: FragmentStoreSelectionBinding by autoCleared()
    override val screenTitle = "StoreSelection"

    val disposables = CompositeDisposable()

    /**
     * The last list handed to the paging adapter, kept so an identical emission only ends the
     * loading state instead of resetting the contents.
     */
    var stores = listOf<StoreListItem>()

    /**
     * Whether the saved scroll position should be restored when the store list is reloaded.
     * Cleared when the paging adapter asks for more items, set again when a store is opened.
     */
    var restoreScrollPending = true

    /**
     * The first completely visible position of the store list, saved before opening a store.
     */
    var savedScrollPosition = 0

    override fun setUpViewModels() {
        firebaseAnalyticsManager.logUaEvent(
            category = "header_menu",
            action = "click_cart"
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each view model comes from a ViewModelProvider scoped to the activity, so other
        // fragments of the same activity that ask for the same class get the same instance.
        storeSelectionViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(StoreSelectionViewModel::class.java)
        recommendStoreListViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(StoreListEventViewModel::class.java)
        storeListProductViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(StoreListProductViewModel::class.java)
        offlineErrorBottomSheetDialogViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(OfflineErrorBottomSheetDialogViewModel::class.java)

        // These lifecycle observers are paired with the removals in onDetach; adding them again on
        // a later attach without that removal would register them twice.
        lifecycle.addObserver(storeSelectionViewModel)
        lifecycle.addObserver(storeListProductViewModel)

        // A non-empty product_id puts the screen in product mode, where stores are searched by
        // location for that product; without it the plain store list is shown.
        if (arguments?.getString("product_id").isNotNullOrEmpty()) {
            storeSelectionViewModel.isSearchByLocation = true
            storeListProductViewModel.setup(
                checkNotNull(arguments?.getString("product_id")),
                arguments?.getString("priceGroupSequence"),
                arguments?.getString("product_name")
            )
        } else {
            storeSelectionViewModel.isSearchByLocation = false
        }

        // The permission flag is stored before setup so the view model sees the current state when
        // it starts.
        storeSelectionViewModel.isLocationPermissionGranted.set(isLocationPermissionGranted())

        // Arguments that are absent reach setup as null; sku_filters is turned from an array into
        // a list.
        storeSelectionViewModel.setup(
            l2id = arguments?.getString("l2id"),
            selectedSkuCode = arguments?.getString("product_selected_skuCode"),
            productId = arguments?.getString("product_id"),
            productPriceGroupSeq = arguments?.getString("priceGroupSequence"),
            skuCodeFilters = arguments?.getStringArray("sku_filters")?.toList()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoreSelectionBinding.inflate(inflater, container, false)
        binding.setStoreSelectionViewModel(storeSelectionViewModel)
        return binding.root
    }

    override fun isTrackingEnabled() = false

    override fun onDestroyView() {
        // Cleared rather than disposed, so the subscriptions made when the view is recreated (on
        // returning from a store) stay active.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        lifecycle.removeObserver(storeSelectionViewModel)
        lifecycle.removeObserver(storeListProductViewModel)
    }

    override fun onResume() {
        super.onResume()

        val model = storeSelectionViewModel
        // The product id is logged only for product mode; the other branch sends the screen event
        // without it.
        val c = arguments?.getString("product_id")
        if (model.isSearchByLocation) {
            firebaseAnalyticsManager.logScreen(
                screenName = "/app/store_selector/product",
                screenClass = StoreSelectionFragment::class.java.name,
                pageGroup = "store_selector",
                productId = c
            )
        } else {
            firebaseAnalyticsManager.logScreen(
                screenName = "/app/store_selector",
                screenClass = StoreSelectionFragment::class.java.name,
                pageGroup = "store_selector"
            )
        }
        // This reads the permission flag stored earlier, in onAttach or a previous resume, before
        // the refresh below, so loading starts only if permission was already known to be granted.
        storeSelectionViewModel.storeListUseCase.setLoading(storeSelectionViewModel.isLocationPermissionGranted.get())

        val gpsEnabled = isGpsEnabled()
        storeSelectionViewModel.isLocationEnabled.set(gpsEnabled)

        // Re-checked on every resume because the user may grant or revoke the permission, or
        // toggle GPS, while away from the screen.
        val locationPermissionGranted = isLocationPermissionGranted()
        if (locationPermissionGranted != storeSelectionViewModel.isLocationPermissionGranted.get()) {
            storeSelectionViewModel.isLocationPermissionGranted.set(locationPermissionGranted)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.d("StoreSelectionFragment : onViewCreated : ")
        with(requireAppCompatActivity()) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // start is called on every view creation, including when the view is rebuilt after coming
        // back from a store.
        storeSelectionViewModel.start()

        // Paging adapter for the store list
        val dataSource = StoreListAdapterFactory(storeSelectionViewModel, resources)
        // The adapter attaches itself to the RecyclerView; four placeholder rows stand in for
        // content while the list loads.
        val pagingAdapter = PagingAdapter<StoreListItem>(dataSource).apply {
            placeholderCount = 4
        }.also {
            it.attachToRecyclerView(binding.recyclerView)
        }

        val productListPlaceholderItem = LayoutCell(5)
        val enableLocationButton = StoreSelectionCellItem(storeSelectionViewModel, 3)
        val destination = RecommendStoreHeaderItem(recommendStoreListViewModel)
        val switchToProductButton = StoreSelectionCellItem(storeSelectionViewModel, 2)
        val switchToStoreSearch = StoreSelectionCellItem(storeSelectionViewModel, 1)

        // These three sections are given to the adapter as header items in the order primary,
        // secondary, header on each store list emission.
        val primarySection = com.xwray.groupie.Section()
        val secondarySection = com.xwray.groupie.Section()
        val headerSection = com.xwray.groupie.Section()

        primarySection.o(productListPlaceholderItem)
        headerSection.o(switchToProductButton)

        // Both modes apply the same selected-store and permission checks; product mode also adds
        // the product empty item and a further cell item to the header section.
        if (storeSelectionViewModel.isSearchByLocation) {
            primarySection.o(
                ProductEmptyItem(storeListProductViewModel)
            )

            if (storeSelectionViewModel.storeSelectionUseCase.getSelectedStore().id.isNotNullOrEmpty()) {
                primarySection.o(enableLocationButton)
            }

            // The store search switch is offered when either location permission or GPS is
            // missing, since a location search needs both.
            if (!isLocationPermissionGranted() || !isGpsEnabled()) {
                headerSection.o(switchToStoreSearch)
            }

            headerSection.o(StoreSelectionCellItem(storeSelectionViewModel, 0))
        } else {
            if (storeSelectionViewModel.storeSelectionUseCase.getSelectedStore().id.isNotNullOrEmpty()) {
                primarySection.o(enableLocationButton)
            }

            if (!isLocationPermissionGranted() || !isGpsEnabled()) {
                headerSection.o(switchToStoreSearch)
            }
        }

        // Any adapter event drops the pending scroll restore in the fragment and reports true to
        // the view model, so a later store list emission does not jump back to the saved position.
        disposables += RxJavaBridge.toV3Observable(pagingAdapter.eventSubject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                restoreScrollPending = false
                storeSelectionViewModel.restoreListScrollStatus(true)
            }

        // Keeps the preventer's own subscription tied to this view, like the streams that use it
        // below.
        disposables += doubleClickPreventer.debounced()

        disposables += storeSelectionViewModel.storeListLoadSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { state ->
                pagingAdapter.applyStatus(state, false)
            }

        // storesBehavior state events
        disposables += storeSelectionViewModel.storesBehavior
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { stores ->
                Logger.d("storeSelectionViewModel.stores : ${stores.size}")
                // The header sections are set again on every emission, so the adapter always shows
                // the three sections built for the current view.
                pagingAdapter.headerItems = listOf(primarySection, secondarySection, headerSection)

                // Example: if the same 10 stores arrive again and the adapter already holds 10
                // items, only the loading state is turned off; a different list or count replaces
                // the contents and updates the cache.
                if (this.stores == stores && pagingAdapter.contentItems.size == stores.size) {
                    pagingAdapter.setLoadingState(false)
                } else {
                    pagingAdapter.setContents(stores, false)
                    this.stores = stores
                }
                // When the view model's flag is set, the saved position is reset to 0, so the
                // check below skips the restore for this emission.
                if (storeSelectionViewModel.restoreScrollPending) {
                    savedScrollPosition = 0
                    storeSelectionViewModel.restoreScrollPending = false
                }
                // The scroll is restored only for a saved position above 0, while the fragment
                // flag is still set and the list is not empty.
                if (savedScrollPosition > 0 && restoreScrollPending && stores.isNotEmpty()) {
                    val recyclerView = binding.recyclerView
                    // Restore the saved scroll position once the list is laid out.
                    recyclerView.doOnPreDraw {
                        recyclerView.scrollToPosition(savedScrollPosition)
                    }
                }
            }

        // Only true emissions pass, and the primary section is rebuilt only when a selected store
        // has an id; notifyDataSetChanged then redraws the whole list.
        disposables += storeSelectionViewModel.recommendStoreItemsBehavior
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (storeSelectionViewModel.storeSelectionUseCase.getSelectedStore().id.isNotNullOrEmpty()) {
                    primarySection.p()
                    primarySection.o(enableLocationButton)

                    pagingAdapter.notifyDataSetChanged()
                }
            }

        disposables += storeSelectionViewModel.backActionSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A store was picked: the caller's request (an empty code by default) is answered.
                arguments?.getString("request_code", "")?.let { parentFragmentManager.setFragmentResult(it, Bundle()) }
                navigator.getCurrentHost()?.popFragment()
            }

        disposables += storeSelectionViewModel.recommendStoresBehavior
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The recommendation section is filled only when stores are available;
                // observeRecommendStores is called again on each such emission.
                if (storeSelectionViewModel.storesAvailable.get()) {
                    secondarySection.p()
                    secondarySection.o(destination)
                    storeSelectionViewModel.observeRecommendStores(recommendStoreListViewModel)

                    pagingAdapter.notifyDataSetChanged()
                }
            }

        // combineLatest fires once both streams have emitted and then on each emission of either,
        // so the second stream re-delivers the latest recommended stores; its own value is dropped
        // by the map.
        disposables += Observables.combineLatest(
            storeSelectionViewModel.recommendStoresBehavior,
            storeSelectionViewModel.shouldPerformStoreMapAboutDateBehavior
        )
            .map { it.first }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { recommendStores ->
                if (recommendStores.isNotEmpty()) {
                    val destinationRecommendStoreItems = recommendStores.map { StoreSelectionItem(it, storeSelectionViewModel) }
                    val groupAdapter = destination.adapter
                    // The stores now shown are read back from the recommendation adapter so the
                    // items are replaced only when the list of stores differs.
                    val currentStores = (0 until groupAdapter.itemCount).mapNotNull {
                        (groupAdapter.D(it) as? StoreSelectionItem)?.store
                    }
                    if (destinationRecommendStoreItems.map(StoreSelectionItem::store) != currentStores) {
                        groupAdapter.A()
                        groupAdapter.z(destinationRecommendStoreItems)
                        // Keep the description expanded after the items are replaced.
                        val descriptionBinding = destination.binding
                        if (descriptionBinding != null && destination.expanded) {
                            val layout = descriptionBinding.expandableLayout
                            layout.post { layout.expand() }
                        }
                    }
                } else if (destination.expanded) {
                    destination.binding?.apply {
                        expandableLayout.b(false)
                        setExpanded(!destination.expanded)
                        destination.expanded = !destination.expanded
                    }
                }
            }

        // hide keeps downstream code from reaching the tap subject itself; taps pass only when
        // mapIfNotDebounced lets them through the shared preventer, so a quick repeat does not
        // open a second detail screen.
        disposables += storeSelectionViewModel.storeItemTap
            .hide()
            .mapIfNotDebounced(doubleClickPreventer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (_, item) ->
                savedScrollPosition = (binding.recyclerView.layoutManager as GridLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                restoreScrollPending = true

                navigator.openStoreDetail(item.g1ImsStoreId6)
            }

        disposables += storeSelectionViewModel.permissionRequired
            .mapIfNotDebounced(doubleClickPreventer)
            .withResources(resources)
            .subscribeBy {
                navigator.showPermissionDialog(
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        SortOption.LOCATION_PRODUCT
                    } else {
                        SortOption.LOCATION_DENIED
                    },
                    StoreSelectionSheetCallback(this, headerSection, switchToStoreSearch)
                )
            }

        disposables += storeSelectionViewModel.stateOfGps
            .observeOn(AndroidSchedulers.mainThread())
            .mapIfNotDebounced(doubleClickPreventer)
            .withResources(resources)
            .subscribeBy {
                // Shown when the view model reports GPS is off; like the permission dialog, it is
                // guarded by the double-click preventer.
                navigator.showPermissionDialog(SortOption.LOCATION_GPS_OFF, LocationSettingsCallback(this))
            }

        disposables += storeSelectionViewModel.launchValidationPermissionDialog
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                openLocationSettings(requireActivity())
            }

        // The view model's state stream comes from RxJava 2 and is bridged to RxJava 3 so it can
        // join the same CompositeDisposable.
        disposables += RxJavaBridge.toV3Observable(storeSelectionViewModel.observeState())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorState ->
                handleError(errorState, binding.root, storeSelectionViewModel, networkStateObserver)
            }

        disposables += offlineErrorBottomSheetDialogViewModel.retryNetworkAction
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Do nothing.
            }

        // Product mode initialisation runs only after every subscription above has been made.
        if (storeSelectionViewModel.isSearchByLocation) storeListProductViewModel.initializeStoreListProductViewModel()
    }

    companion object
}
