/*
 * Hosts a tabbed product list. The fragment picks one of three tab view models from its arguments
 * and has it load tabs in onAttach. On each tabList emission it wires the toolbar and tab layout,
 * but builds the pager adapter only once. A second view model, tabListVm, drives the header's
 * ixtaVo input: its events build a query URL and fetch recommendations, its input stream shows a
 * chat balloon, and its refreshTrigger feeds an analytics display event. Pickup mode, set by a
 * pickup list argument, turns off the scrollable tabs, the balloon and the refresh logging, and
 * logs feature tab changes instead.
 */
package ranking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import catalogue.UrlParam
import storeselection.StoreSelectionKey as StoreSelectionScenario
import com.google.android.material.tabs.TabLayout
import app.binding.TabbedPagerBinding as FragmentProductListTabBinding
import com.dorritor.ja.catalogue.ext.TabSelectedAdapter
import com.dorritor.ja.catalogue.ext.ViewPagerExtensions
import com.dorritor.ja.catalogue.ext.fragNavController
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import app.settings.BundleArgument
import app.settings.DepositType
import common.autoCleared
import catalogue.header.HeaderNavigationFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import ixtavo.ChatBalloon
import api.config.Endpoint
import app.settings.NetworkMonitor
import app.productlist.GenderCache
import app.productlist.ProductCatalogL3List
import app.productlist.ProductCatalogL3ViewModel
import app.productlist.ProductCategoryTabViewModel
import app.productlist.ProductPickUpTabViewModel
import app.productlist.ProductPickupList
import app.productlist.ProductTabList
import app.productlist.ProductTabListContract
import app.productlist.ProductTabReloadAction
import app.productlist.ProductTabViewModel
import app.productlist.TitleProvider
import rx.combine
import app.search3.SearchSuggestionType
import util.toQueryCompatibleValue
import app.viewmodel.InputViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProductListTabFragment : HeaderNavigationFragment() {

    /**
     * Chosen from the runtime type of viewModel, so it needs onAttach to have run; any view model
     * that is not a ProductCategoryTabViewModel reports ProductPickUp.
     */
    override val screenTitle: String
        get() = if (viewModel is ProductCategoryTabViewModel) "ProductCategory" else "ProductPickUp"

    /**
     * Each argument is read lazily, once; the safe cast gives null when the key is missing or
     * holds another type, and which of these are non-null decides the view model in onAttach.
     */
    val productTabListArg: ProductTabList? by lazy {
        arguments?.getSerializable("productTabList") as? ProductTabList
    }
    private val productPickupListArg: ProductPickupList? by lazy {
        arguments?.getSerializable("productPickupList") as? ProductPickupList
    }
    private val productCatalogL3Arg: ProductCatalogL3List? by lazy {
        arguments?.getSerializable("productCatalogL3") as? ProductCatalogL3List
    }
    private val searchKindArg: SearchSuggestionType? by lazy {
        arguments?.getSerializable("search_kind") as? SearchSuggestionType
    }
    private val storeSelectionScenario: StoreSelectionScenario by BundleArgument(
            "store_selection_scenario",
            StoreSelectionScenario.O2O
    )

    @Inject
    lateinit var endpoint: Endpoint

    @Inject
    lateinit var filterManager: GenderCache

    @Inject
    lateinit var networkStateObserver: NetworkMonitor

    var binding: FragmentProductListTabBinding by autoCleared()
    private lateinit var viewModel: ProductTabListContract
    lateinit var tabListVm: ProductTabViewModel
    /**
     * Built only on the first tabList emission and not cleared with the view, so it also marks
     * that tabs were already drawn; after the view is recreated, the same adapter is reattached
     * and the initial selection is not reapplied.
     */
    private var pagerAdapter: TabPagerAdapter? = null
    private val backPressSubject = PublishSubject.create<DepositType>()
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can collect
     * subscriptions again when the view is recreated.
     */
    private val viewDisposables = CompositeDisposable()
    private var chatBalloon: ChatBalloon? = null

    override fun setUpViewModels() {
        firebaseAnalyticsManager.logUaEvent(
                "header_menu",
                "click_cart"
        )
    }

    override fun isTrackingEnabled() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pickup takes priority: with both a pickup list and a catalogue L3 argument, the pickup
        // view model is used, and with neither, the category view model is used.
        viewModel = when {
            productPickupListArg != null -> ViewModelProvider(this, viewModelFactory).get(ProductPickUpTabViewModel::class.java)
            productCatalogL3Arg != null -> ViewModelProvider(this, viewModelFactory).get(ProductCatalogL3ViewModel::class.java)
            else -> ViewModelProvider(this, viewModelFactory).get(ProductCategoryTabViewModel::class.java)
        }

        tabListVm = ViewModelProvider(this, viewModelFactory).get(ProductTabViewModel::class.java)

        // All four arguments are passed even when null; tabs come back later through
        // viewModel.tabList, which onViewCreated subscribes to.
        viewModel.loadTabs(productTabListArg, productPickupListArg, productCatalogL3Arg, storeSelectionScenario)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentProductListTabBinding.inflate(inflater, container, false)
        binding.setViewModel(tabListVm)

        // A new session id is made on every view creation, and the recommendation fetch sends it
        // as the fr-app-session-id value.
        val uuid = tabListVm.productTabUseCase.generateAppSessionId()
        tabListVm.cachedValue = uuid

        // The filter cache is reset only on a fresh start; a restored state or an adapter kept
        // from an earlier view both mean the tabs were shown before.
        if(savedInstanceState == null && pagerAdapter == null) {
            filterManager.clear()
        }

        return binding.root
    }


    override fun onDestroyView() {
        viewDisposables.clear()

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem) =
            when (item.itemId) {
                android.R.id.home -> {
                    // Home taps go through backPressSubject so they are throttled, rather than
                    // calling onBackPressed directly.
                    backPressSubject.onNext(DepositType)
                    true
                }
                else -> {
                    false
                }
            }

    override fun onPause() {
        super.onPause()
        if (!isPickupMode())
            tabListVm.refreshTrigger.onNext(false)
    }

    override fun onResume() {
        super.onResume()
        tabListVm.setInput(tabListVm.getInput())
        if (!isPickupMode())
            // Emits true only when loading is exactly true; null or false emits false, and the
            // refreshTrigger subscription logs only on true.
            tabListVm.refreshTrigger.onNext(tabListVm.loading.get() == true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireAppCompatActivity().apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                show()
            }
        }

        // throttleFirst keeps the first tap and drops others within 400 ms, so taps at 0 and 250
        // ms cause one back press.
        backPressSubject.observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribeBy(onNext = { requireActivity().onBackPressed() })
                .addTo(viewDisposables)

        // Title, adapter binding and tab layout setup repeat on every emission, while adapter
        // creation and initial selection happen only while pagerAdapter is still null.
        viewModel.tabList
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { tabList ->
                    val title = tabList.title ?: tabList.titleRes?.let { context?.getString(it) }
                    binding.toolbar.title = title
                    val shouldDraw = pagerAdapter == null
                    if (shouldDraw) {
                        pagerAdapter = TabPagerAdapter(
                                childFragmentManager,
                                searchKindArg,
                                tabList.items,
                                productTabListArg != null,
                                storeSelectionScenario
                        ).apply {
                            listener = CategoryTabListener(tabList, this@ProductListTabFragment)
                        }
                        val context = requireContext()
                        // Stored on tabListVm, where it later fills the category query parameter.
                        val resolvedTitle = tabList.title ?: tabList.titleRes?.let { context.getString(it) }
                        tabListVm.title = resolvedTitle
                    }
                    binding.viewPager.adapter = pagerAdapter
                    binding.tabLayout.setupWithViewPager(binding.viewPager)
                    binding.tabLayout
                            .addOnTabSelectedListener(
                                    TabSelectedAdapter(
                                            ExpandAppBarOnTabSelected(
                                                    this
                                            )
                                    )
                            )
                    if (!isPickupMode()) {
                        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                    }
                    if (shouldDraw) {
                        // With items A, B, C and selectedId equal to B's itemId, tab 1 is
                        // selected; if nothing matches, the tab layout keeps its default
                        // selection.
                        tabList.items.forEachIndexed { index, product ->
                            if (product.itemId == tabList.selectedId) {
                                binding.tabLayout.getTabAt(index)?.select()
                            }
                        }
                    }
                    if (isPickupMode()) {
                        // Log the initially selected tab
                        if (binding.tabLayout.selectedTabPosition >= 0 && binding.tabLayout.selectedTabPosition < tabList.items.size) {
                            // The range check above guards against a selected position outside the
                            // item list, covering both -1 and an oversized index.
                            val selectedTab = tabList.items[binding.tabLayout.selectedTabPosition]
                            // Only a tab with a targetKey is logged, using the same call
                            // ProductTabClickListener makes for later page changes.
                            selectedTab.targetKey?.let { targetKey ->
                                firebaseAnalyticsManager.logFeatureTab(
                                        this,
                                        targetKey,
                                        selectedTab.tabName
                                )
                            }
                        }

                        // Set Listener to listen to tab change
                        ViewPagerExtensions.setOnPageChangeListener(
                                binding.viewPager,
                                ProductTabClickListener(tabList, this)
                        )
                    }
                    tabListVm.observeTabSelection()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = TabSelectionHandler(this))
                            .addTo(viewDisposables)
                })
                .addTo(viewDisposables)
        (viewModel as? TitleProvider)?.let {
            it.titleFlow()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        fragNavController?.popFragment()
                        navigator.navigateTo(it)
                    })
                    .addTo(viewDisposables)
        }
        tabListVm.apply {
            // Each input event rebuilds inputValue as the ixtaVo URL with page, app type, gender,
            // category, subcategory, AB pattern and, only when pageName is non-null, cxPageName
            // parameters. It then fetches recommendations, and ProductTabReloadAction receives the
            // result.
            events.observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = { event ->
                        inputValue = featureFlagsConfiguration.ixtaVoUrl() +
                                "?pageInfo=" + UrlParam.PAGE_L3.value +
                                "&appType=" + UrlParam.APP_TYPE_NATIVE.value +
                                "&gender=" + this.productRecommendationQuery +
                                "&category=" + this.title.toQueryCompatibleValue() +
                                "&subCategory=" + this.productRecommendationId.toQueryCompatibleValue() +
                                (this.pageName?.let { "&cxPageName=$it" } ?: "") +
                                "&abPatternName=" + this.abPatternName

                        productTabUseCase.fetchProductRecommended(
                                this@ProductListTabFragment.endpoint.rakutenImage(false),
                                "fr-app-session-id=" + cachedValue)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(onSuccess = ProductTabReloadAction(this))
                                .addTo(viewDisposables)
                        if (event == InputViewModel.InputEvent.ClearInputEvent)
                            firebaseAnalyticsManager.logIqIconClick("l3")
                        if (event == InputViewModel.InputEvent.SubmitEvent)
                            firebaseAnalyticsManager.logIxtaVoBubbleClick("l3")
                    })
                    .addTo(this@ProductListTabFragment.viewDisposables)

            // Opens ixtaVo with the inputValue stored by the most recent events emission.
            stateSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = { navigator.openIxtaVo(inputValue) })
                    .addTo(this@ProductListTabFragment.viewDisposables)

            // Each emitted value becomes a balloon title; a null or empty value only dismisses the
            // current balloon.
            inputSubject.combine(inputSubject)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = { showChatBalloon(it) })
                    .addTo(this@ProductListTabFragment.viewDisposables)

            // Pause, resume and layout changes all feed this stream, and only a true value outside
            // pickup mode logs the display event.
            refreshTrigger.hide()
                    .subscribe {
                        if (it && !isPickupMode()) {
                            firebaseAnalyticsManager.logIqDisplay()
                        }
                    }
                    .addTo(this@ProductListTabFragment.viewDisposables)
        }


        // A layout change requests a refresh unless the current balloon consumes it by dismissing
        // itself; the isInitialized check guards the lateinit view model.
        binding.headerView.ixtaVoButton.addOnLayoutChangeListener { layoutView, _, _, _, _, _, _, _, _ ->
            if (chatBalloon?.dismissOnBottomNavigationToLayoutChange(layoutView) == true)
                return@addOnLayoutChangeListener
            if (::tabListVm.isInitialized)
                tabListVm.refreshTrigger.onNext(true)
        }

        // Pickup mode starts with loading off and the input cleared, since no balloon is ever
        // shown there.
        if (isPickupMode()) {
            tabListVm.apply {
                loading.set(false)
                clearInput()
            }
        }
    }

    /**
     * The old balloon is always dismissed first. A new one appears only for a non-empty title
     * outside pickup mode; in pickup mode, loading is switched off instead.
     */
    private fun showChatBalloon(title: String?) {
        chatBalloon?.dismiss()
        chatBalloon = null
        if (title.isNullOrEmpty()) {
            return
        }
        if (isPickupMode()) {
            tabListVm.loading.set(false)
            return
        }
        // context is null when the fragment is detached, which leaves chatBalloon null so
        // showUnderView does nothing.
        chatBalloon = context?.let { ChatBalloon.Factory.create(it, this, -1L) }
        // The first callback emits a tabListVm event, which rebuilds inputValue and fetches
        // recommendations through the events subscription; the second clears and refreshes the
        // view model.
        chatBalloon?.showUnderView(binding.headerView.ixtaVoButton, title, {
            tabListVm.apply {
                emitEvent()
            }
        }, {
            tabListVm.apply {
                clearAndRefresh()
            }
        })
    }

    companion object

    private fun isPickupMode() = productPickupListArg != null

}
