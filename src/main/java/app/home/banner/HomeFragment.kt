/*
 * Runs the home screen: a paged list of home items, gender tabs or a gender switch dialog, a
 * live-station banner, a speech-bubble tooltip and a splash animation. onAttach gets the view
 * models and starts the home prefetch. onCreateView inflates the binding, builds the PagingAdapter
 * around HomeCellFactory and subscribes to the view-model streams, keeping each subscription in
 * viewDisposables until onDestroyView clears them. onResume adds the destination-click
 * subscription to menuDisposables, which onPause clears, so only one is live while the screen is
 * resumed. The banner's start and end times are scheduled as alarms whose receivers call back into
 * onResult, and state such as isReloading and scrollState is shared between the stream handlers
 * and the lifecycle callbacks.
 */
package app.home.banner

import android.animation.Animator
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.R
import app.binding.HomeBinding4 as FragmentHomeBinding
import app.binding.TextMessageBinding as ViewHomeGenderSpinnerTutorialTextBinding
import com.dorritor.ja.catalogue.ext.GlideApp
import com.dorritor.ja.catalogue.ext.TabSelectedAdapter as OnTabSelectedListenerAdapter
import com.dorritor.ja.catalogue.ext.appCompatActivity
import com.dorritor.ja.catalogue.ext.bopBottomSheetArgs
import com.dorritor.ja.catalogue.ext.handleError
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.ja.catalogue.util.AlarmBroadcastReceiver
import app.settings.StringCallback as AlarmReceiverListener
import common.DoubleClickPreventer
import app.settings.FeatureFlagsConfiguration
import app.settings.NetworkMonitor as NetworkStateObserver
import common.NoSplashFeatureFlagsConfiguration
import app.events.Signal
import app.settings.UriRouter2 as UriHandler
import common.autoCleared
import api.config.Endpoint
import extensions.datePart
import extensions.isEmptyOrNull
import extensions.timePart
import extensions.toDateTime
import helpers.scheduleAlarm
import helpers.styleHintArguments
import homedata.HomeUriListenerViewModel
import homedata.VerifyLoginDataViewModel
import app.home.banner.DeepLinkHandler as HomeUriListener
import app.cms.model.CategoryDestination
import app.cms.model.GenderRecommendationDestination
import app.cms.model.HomeItem
import app.cms.model.AppDestination as LinkDestination
import app.cms.model.ProductDestination
import app.cms.model.NoDestination as RankingDestination
import app.cms.model.EmptyNavigationData as RecommendationDestination
import app.cms.model.SearchDestination
import app.cms.model.StylingDestination as StyleHintDestination
import app.cms.model.WebDestination
import app.cms.model.id
import app.cms.model.type
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ixtavo.IxtaVoViewModel
import tooltip.IqTooltip as IxtaVoTooltip
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.quarovex.QuaroVexViewModel as QuaroVexBannerViewModel
import app.quarovex.QuaroVexTab as QuaroVexScope
import network.NetworkState
import okhttp3.OkHttpClient
import pickup.PickupInformationTooltip
import productlist.ProductListSource
import network.HashUtils.activityViewModel
import providers.observeChanges
import jsbridge.FeatureType as Route
import sort.SortSelectorFragment
import support.isNotNullOrBlank
import support.throttleWith
import support.withQueryParams
import timber.log.Timber
import ui.GenderSwitchDialogFactory

/**
 * Implements the alarm listener so that AlarmBroadcastReceiver instances built with this fragment
 * deliver their action strings to onResult.
 */
class HomeFragment :
    BaseFragment(),
    AlarmReceiverListener {

    @Inject
    lateinit var endpoint: Endpoint

    @Inject
    lateinit var networkStateObserver: NetworkStateObserver

    @Inject
    lateinit var doubleClickPreventer: DoubleClickPreventer

    @Inject
    lateinit var videoOkHttpClient: OkHttpClient

    @Inject
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

    @Inject
    lateinit var navigator: app.navigation.Navigator

    @Inject
    lateinit var analyticsTracker: analytics.AnalyticsTracker2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val isPickupInformationEnabled: Boolean by lazy { true }

    /**
     * Assigned in onAttach, so any code that reads it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HomeViewModel
    private lateinit var quaroVexBannerViewModel: QuaroVexBannerViewModel
    private lateinit var homeUriListenerViewModel: HomeUriListenerViewModel
    private lateinit var verifyLoginDataViewModel: VerifyLoginDataViewModel
    /**
     * At most one receiver per alarm action is registered at a time: a new station display
     * unregisters the previous receiver before it registers a replacement, and onDestroy
     * unregisters whatever is left.
     */
    private var startAlarmReceiver: AlarmBroadcastReceiver? = null
    private var endAlarmReceiver: AlarmBroadcastReceiver? = null

    /**
     * Assigned in onCreateView and read by the stream handlers and by findGenderTab in the
     * companion, which the companion's delegatedProperties array also references.
     */
    var binding: FragmentHomeBinding by autoCleared()
    /**
     * Holds every subscription made in onAttach, onCreateView and onViewCreated; onDestroyView
     * clears it, and because clear leaves the container reusable, the next onCreateView can add to
     * it again.
     */
    val viewDisposables = CompositeDisposable()
    /**
     * Holds only the destination-click subscription made in onResume; onPause clears it, so
     * pause/resume cycles never stack duplicate handlers.
     */
    private val menuDisposables = CompositeDisposable()

    /**
     * Created in onCreateView and set to null in onDestroyView, so every use goes through a
     * null-safe call and does nothing between those two points.
     */
    private var pagingAdapter: PagingAdapter<in HomeItem>? = null
    @JvmField var genderSwitchDialog: AlertDialog? = null

    /**
     * Starts true in onCreate and turns false once the splash animation ends, is cancelled or
     * repeats, so a view recreated later skips the step that makes the splash visible.
     */
    private var isLoadingVisible = true
    private val genderSwitchDialogFactory = GenderSwitchDialogFactory()
    private var ixtaVoHolder: IxtaVoTooltip? = null

    /**
     * Set to true when the sort selector opens and set back to false when a gender position
     * arrives or the fragment pauses; while it is true, home-item emissions are not pushed into
     * the adapter.
     */
    private var isReloading = false
    /**
     * Set in onStop and never set back to false here, so every resume after the first stop calls
     * resetState on the view model.
     */
    private var shouldRefresh = false
    /**
     * The layout manager state captured while the list is away from its top; onStop copies it into
     * viewModel.savedScrollState.
     */
    private var scrollState: Parcelable? = null
    private var sessionDisposables = CompositeDisposable()

    internal var isDetailShown = false
    private var bottomSheet: PickupInformationTooltip? = null
    private var pendingGender: String? = null

    /**
     * Registered as a field initializer because activity-result launchers have to be registered
     * before the fragment is created.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun getScreenTitle(): String {
        return "Home"
    }

    override fun isTrackingEnabled(): Boolean = false

    override fun setUpViewModels() {
    }

    /**
     * Always dismisses and drops the current tooltip first, so a new text replaces the old bubble
     * rather than stacking on it; an empty text only dismisses, and a detached fragment (null
     * context) gets no new tooltip.
     */
    private fun updateIxtaVo(ixtaVoRegionCode: String) {
        ixtaVoHolder?.dismiss()
        ixtaVoHolder = null

        if (ixtaVoRegionCode.isEmpty()) {
            return
        }
        ixtaVoHolder = context?.let { IxtaVoTooltip.create(it, this, -1L) }
        ixtaVoHolder?.let {
            // The bubble is anchored on the IxtaVo button, and its click and close callbacks are
            // forwarded to the view model.
            it.showSpeechBubble(
                binding.ixtaVoLayout.ixtaVoButton,
                ixtaVoRegionCode,
                onSpeechBubbleTextClicked = { viewModel.onIxtaVoTooltipShown() },
                onSpeechBubbleClosed = { viewModel.onIxtaVoTooltipDismissed() }
            )
        }
    }

    /**
     * Remembers the requested gender before the login screen opens through loginLauncher.
     */
    fun launchPendingRequest(gender: String) {
        pendingGender = gender
        navigator.openLogin(loginLauncher)
    }

    /**
     * HomeViewModel and HomeUriListenerViewModel come from a provider keyed on this fragment,
     * while the banner and login-data view models are fetched through activityViewModel with the
     * host activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        quaroVexBannerViewModel =
            activityViewModel(requireActivity(), viewModelFactory, QuaroVexBannerViewModel::class.java)
        verifyLoginDataViewModel =
            activityViewModel(requireActivity(), viewModelFactory, VerifyLoginDataViewModel::class.java)
        homeUriListenerViewModel = ViewModelProvider(this, viewModelFactory).get(HomeUriListenerViewModel::class.java)
        // Home settings and the home prefetch start at attach time, before any view exists.
        viewModel.subscribeHomeSettings()
        viewModel.homeUseCase.prefetch()
        // firstElement ends the stream after the first gender list that has at least one non-blank
        // name while a gender is already selected.
        viewModel.genders()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.first }
            .filter { genders ->
                genders.any { it.isNotBlank() } && viewModel.selectedGender != null
            }
            .firstElement()
            .subscribeBy(onSuccess = { this@HomeFragment.context })
            .addTo(viewDisposables)
        viewModel.ixtaVoUseCase.fetchSetting()
        // The pickup tooltip is built once per fragment instance because of the null check;
        // onPause dismisses it but keeps the instance.
        if (isPickupInformationEnabled && bottomSheet == null) {
            val description = requireContext().getString(R.string.text_bopus_pickup_information_description)
            bottomSheet = PickupInformationTooltip(this, description) { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLoadingVisible = true
        setFragmentResultListener("showBopPopup") { _, _ -> }
        setFragmentResultListener("showBopDetail") { _, _ -> }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentHomeBinding.inflate(LayoutInflater.from(context), container, false)

        // Gives the search bar views fixed transition names so that a shared-element transition
        // can match them by name.
        ViewCompat.setTransitionName(binding.appToolbar.searchView, "search_bar")
        ViewCompat.setTransitionName(binding.appToolbar.searchHint, "search_hint")
        ViewCompat.setTransitionName(binding.appToolbar.searchIcon, "search_icon")
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.appToolbar.toolbar)
        // Loads the animated GIF drawable into the banner thumbnail, tied to the activity's Glide
        // lifecycle.
        GlideApp.with(requireActivity())
            .asGif()
            .load(R.drawable.live_station_signal)
            .into(binding.quaroVexBanner.thumbnail)
        binding.quaroVexBanner.label.isSelected = true

        binding.setViewModel(viewModel)
        binding.setPresenter(quaroVexBannerViewModel)
        viewModel.observeHomeEvents()

        // The adapter gets its cells from HomeCellFactory, which receives both view models, the
        // video client and the recycler view, and is attached to recyclerMain further down.
        pagingAdapter = PagingAdapter(
            HomeCellFactory(
                viewModel,
                quaroVexBannerViewModel,
                requireContext(),
                videoOkHttpClient,
                binding.recyclerMain,
                featureFlagsConfiguration
            )
        )
        // Under NoSplashFeatureFlagsConfiguration the splash is hidden right away; otherwise it
        // stays up until the listener below hides it at the end, cancel or first repeat of the
        // animation.
        if (isLoadingVisible) {
            binding.splashLayout.root.visibility = View.VISIBLE
        }
        if (featureFlagsConfiguration is NoSplashFeatureFlagsConfiguration) {
            binding.splashLayout.root.visibility = View.GONE
        } else {
            val animationView = binding.splashLayout.animationView

            val animationListener = object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    binding.splashLayout.root.visibility = View.GONE
                    isLoadingVisible = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    // A failure while hiding the splash is swallowed, so isLoadingVisible is still
                    // cleared after the animation ends.
                    runCatching {
                        binding.splashLayout.root.visibility = View.GONE
                    }
                    isLoadingVisible = false
                }

                override fun onAnimationRepeat(animation: Animator) {
                    binding.splashLayout.root.visibility = View.GONE
                    isLoadingVisible = false
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }

            animationView.addAnimatorListener(animationListener)
        }
        pagingAdapter?.attachToRecyclerView(binding.recyclerMain)

        // These two callbacks drive the banner's visibility and the saving and restoring of the
        // list's scroll position.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The banner is only shown while the list is at its top and a live station is on air
                if (!recyclerView.canScrollVertically(-1) && quaroVexBannerViewModel.isOpen) {
                    quaroVexBannerViewModel.isBannerVisible.set(true)
                } else {
                    quaroVexBannerViewModel.isBannerVisible.set(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While the list is away from the top, or moving up (dy < 0), the current position
                // is captured; at the top with dy >= 0 the capture is discarded and any position
                // the view model saved is restored.
                if (recyclerView.canScrollVertically(-1) || dy < 0) {
                    scrollState = binding.recyclerMain.layoutManager?.onSaveInstanceState()
                } else {
                    scrollState = null
                    viewModel.savedScrollState?.let {
                        binding.recyclerMain.layoutManager?.onRestoreInstanceState(it)
                    }
                }
            }
        }

        binding.recyclerMain.addOnScrollListener(scrollListener)

        // When the home-item stream already holds a value, it is shown at once instead of waiting
        // for the debounced subscription below, unless a sort reload is in progress.
        viewModel.homeItems.takeIf { it.hasValue() }?.value?.let {
            if (!isReloading) {
                pagingAdapter?.setContents(it, true)
            }
        }
        // The preventer's own subscription lives as long as the view; throttleWith below uses it
        // to drop rapid repeat clicks.
        doubleClickPreventer.start().addTo(viewDisposables)

        // Category clicks further down are delayed by this resource value, in milliseconds, before
        // they navigate.
        val rippleDelay = resources.getInteger(R.integer.delay_ripple).toLong()
        viewModel.showNoticeDialog.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                HomeNoticeDialog.newInstance().show(childFragmentManager, "")
            })
            .addTo(viewDisposables)
        viewModel.dismissGenderSwitch.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                genderSwitchDialog?.dismiss()
            })
            .addTo(viewDisposables)
        // Builds the web home URL as base + "/" + region + "/" + locale + "?nointercept"; for
        // example base B, region R and locale L give "B/R/L?nointercept".
        viewModel.openWebHome.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                tracker.sendScreenView("/app/home", HomeFragment::class.java.name, level = "l1")
                val urlProvider = navigator.webUrlProvider
                val region = urlProvider.regionSettings
                navigator.openWebView(
                    urlProvider.endpointConfig.webBaseUrl() + "/" + region.getRegion() + "/" + region.getLocale() +
                        "?nointercept"
                )
            })
            .addTo(viewDisposables)
        viewModel.floatingTickerClicks.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { floatingTicker ->
                if (floatingTicker.linkUrl.isNotNullOrBlank()) {
                    if (activity != null) {
                        val listener = HomeUriListener(
                            navigator,
                            requireActivity(),
                            featureFlagsConfiguration,
                            homeUriListenerViewModel.currentStore().id,
                            endpoint,
                            null
                        )
                        UriHandler(listener).route(Uri.parse(floatingTicker.linkUrl))
                    }
                }
            })
            .addTo(viewDisposables)
        // Opening the sort selector sets isReloading, which freezes list updates until a gender
        // position arrives or the fragment pauses.
        viewModel.sortSelection.observeOn(AndroidSchedulers.mainThread())
            .throttleWith(doubleClickPreventer)
            .subscribeBy(onNext = { (selectedGender, selectedGenderName, categoryName) ->
                isReloading = true
                val sortSelector = SortSelectorFragment.newInstance(selectedGender, selectedGenderName)
                sortSelector.results.observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = { })
                    .addTo(sortSelector.disposables)
                sortSelector.show(childFragmentManager, "")
            })
            .addTo(viewDisposables)
        // Resets isReloading, then runs the tab-change work only when the position differs from
        // homeState.selectedTab: it drops the saved scroll state, scrolls to the top and records
        // the new tab.
        viewModel.genderPosition.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { position ->
                isReloading = false
                viewModel.updateGenderPosition(position)
                if (homeState.selectedTab != position) {
                    viewModel.savedScrollState = null
                    binding.recyclerMain.scrollToPosition(0)
                    homeState.selectedTab = position
                    // Positions 0 to 4 map to tracking names and produce the tab events; any other
                    // position changes the tab without sending them.
                    val tabName = when (position) {
                        0 -> "uniqlo_top"
                        1 -> "women"
                        2 -> "men"
                        3 -> "kids"
                        4 -> "baby"
                        else -> null
                    }
                    if (tabName != null) {
                        tracker.sendEvent("gender_tab", "click_tab", tabName)
                        tracker.sendGenderView(this, viewModel.selectedGender?.lowercase(Locale.ROOT))
                    }
                }
                if (position == 0 || position == 5) {
                    viewModel.isIxtaVoVisible.set(false)
                    viewModel.clearIxtaVo()
                } else {
                    viewModel.loadIxtaVoSetting()
                    viewModel.onGenderSelected()
                }
            })
            .addTo(viewDisposables)

        binding.appToolbar.genderSwitchButton.setOnClickListener { genderSwitchDialog?.show() }
        // The tab's index comes from the Int tag set when the tabs are built, and its text becomes
        // the selected gender; pushing the index into genderPosition runs the position handler
        // above.
        binding.genderTab.addOnTabSelectedListener(
            OnTabSelectedListenerAdapter { tab ->
                viewModel.resetState()
                val index = tab.tag as Int
                val title = tab.text.toString()
                viewModel.selectedGenderTitle.set(title)
                viewModel.selectedGender = title
                viewModel.genderPosition.onNext(index)
                viewModel.dismissGenderSwitch.onNext(Signal)
                // With live streaming enabled, the banner destination is reloaded for the new tab
                // title; otherwise the banner is hidden.
                if (featureFlagsConfiguration.isLiveStreamEnabled()) {
                    quaroVexBannerViewModel.loadDestination(tab.text.toString())
                } else {
                    quaroVexBannerViewModel.isBannerVisible.set(false)
                }
            }
        )

        // Stays hidden unless a gender list arrives while the switch dialog is enabled.
        binding.appToolbar.genderSwitchButton.visibility = View.GONE
        // Tabs are only rebuilt when the gender list actually changes
        var currentGenders: List<String> = emptyList()
        // Lists that are empty or contain an empty name are ignored, and the
        // ScrollControlLayoutManager cast requires recyclerMain to use that manager.
        viewModel.genders().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (genders, selected) ->
                var selectedIndex = selected
                if (genders.isNotEmpty() && genders.none { it.isEmpty() }) {
                    val layoutManager = binding.recyclerMain.layoutManager as PagingAdapter.ScrollControlLayoutManager
                    // Scrolling is switched off when the selected index is 0 and switched on for
                    // any other index.
                    if (selectedIndex == 0) {
                        layoutManager.canScroll = false
                    } else {
                        layoutManager.canScroll = true
                    }
                    // In dialog mode the switch button is shown and a new dialog is built for the
                    // current genders; in tab mode the tabs are built instead.
                    if (viewModel.isGenderSwitchDialogEnabled.get()) {
                        binding.appToolbar.genderSwitchButton.visibility = View.VISIBLE
                        activity?.let {
                            genderSwitchDialog = genderSwitchDialogFactory.create(it, viewModel, genders)
                        }
                    } else {
                        // findGenderTab looks only at tabs already in the layout; on a match the
                        // matching gender's index becomes the selection and the argument is
                        // cleared, so it is applied only once.
                        val initialTab = findGenderTab(this, arguments?.getString("initialGender"))
                        if (initialTab != null) {
                            genders.forEachIndexed { index, gender ->
                                if (gender == initialTab.name) {
                                    arguments?.putString("initialGender", null)
                                    selectedIndex = index
                                }
                            }
                        }
                        // The tabs are rebuilt only when the list differs from the one last seen
                        // by this view; adding a tab with selected set to true selects it, which
                        // runs the tab listener.
                        if (genders != currentGenders) {
                            val tabLayout = binding.genderTab
                            tabLayout.removeAllTabs()
                            genders.forEachIndexed { index, gender ->
                                val tab = tabLayout.newTab()
                                tab.contentDescription = gender
                                // The tab text is the upper-cased name while the content
                                // description keeps the original, so "women" shows as "WOMEN" and
                                // the listener stores "WOMEN" as the selected gender.
                                tab.text = gender.uppercase(Locale.ROOT)
                                tab.tag = index
                                tabLayout.addTab(tab, selectedIndex == index)
                            }
                            setFragmentResultListener("changeGender") { _, _ -> }
                        }
                        currentGenders = genders
                    }
                }
            })
            .addTo(viewDisposables)

        // The tutorial is only built when the switch dialog is enabled; otherwise an empty list
        // with false is emitted, which fails the check below and shows nothing.
        val genderTutorial = if (viewModel.isGenderSwitchDialogEnabled.get()) {
            viewModel.homeUseCase.genderTutorial()
        } else {
            Observable.just(Pair(emptyList<String>(), false))
        }
        genderTutorial.observeOn(AndroidSchedulers.mainThread())
            .subscribe { (genders, isTutorialVisible) ->
                if (genders.isNotEmpty() && isTutorialVisible && genders.none { it.isEmpty() }) {
                    binding.genderTutorial.container.visibility = View.VISIBLE
                    // Old rows are removed before new ones are inflated, so a repeated emission
                    // does not duplicate them.
                    if (binding.genderTutorial.flexLayout.childCount > 0) {
                        binding.genderTutorial.flexLayout.removeAllViews()
                    }
                    // Each row is inflated straight into the flex layout with its index and name,
                    // and tapping a row selects the tab at the same index.
                    genders.forEachIndexed { index, gender ->
                        val textBinding = ViewHomeGenderSpinnerTutorialTextBinding.inflate(
                            LayoutInflater.from(binding.genderTutorial.container.context),
                            binding.genderTutorial.flexLayout,
                            true
                        )
                        textBinding.setCount(index)
                        textBinding.setText(gender)
                        textBinding.textView.setOnClickListener {
                            binding.genderTab.getTabAt(index)?.select()
                        }
                    }
                }
            }
            .addTo(viewDisposables)

        // Binds each station display and loads its icon; for scopes L1, L2 and ALL, the start and
        // end times are scheduled as alarms and the banner visibility is set from isOpen.
        quaroVexBannerViewModel.stationDisplay.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { quaroVex ->
                binding.setAdapter(quaroVex)
                GlideApp.with(requireActivity())
                    .load(quaroVex.imageUrl)
                    .into(binding.quaroVexBanner.icon)
                if (quaroVex.scope == QuaroVexScope.L1 ||
                    quaroVex.scope == QuaroVexScope.L2 ||
                    quaroVex.scope == QuaroVexScope.ALL
                ) {
                    quaroVex.startTime?.let {
                        val startDateFilter = IntentFilter().apply {
                            addAction("start_live_station_alarm")
                        }
                        // Any earlier receiver for this action is unregistered first, so only the
                        // newest one receives the broadcast.
                        startAlarmReceiver?.let { requireActivity().unregisterReceiver(it) }
                        startAlarmReceiver = AlarmBroadcastReceiver(this)
                        requireActivity().registerReceiver(startAlarmReceiver, startDateFilter)
                        // When the alarm fires, its broadcast carries this action to the receiver,
                        // which reports it to onResult.
                        scheduleAlarm(
                            requireContext(),
                            it.toDateTime().datePart(),
                            it.toDateTime().timePart(),
                            "start_live_station_alarm"
                        )
                    }
                    quaroVex.endTime?.let {
                        val endDateFilter = IntentFilter().apply {
                            addAction("end_live_station_alarm")
                        }
                        endAlarmReceiver?.let { requireActivity().unregisterReceiver(it) }
                        endAlarmReceiver = AlarmBroadcastReceiver(this)
                        requireActivity().registerReceiver(endAlarmReceiver, endDateFilter)
                        scheduleAlarm(
                            requireContext(),
                            it.toDateTime().datePart(),
                            it.toDateTime().timePart(),
                            "end_live_station_alarm"
                        )
                    }
                    quaroVexBannerViewModel.isBannerVisible.set(quaroVexBannerViewModel.isOpen)
                }
            })
            .addTo(viewDisposables)
        // A click sends a tracking event only when it has a category, and it always opens the
        // click URL in a web view.
        quaroVexBannerViewModel.bannerClicks.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { click ->
                click.category?.let {
                    tracker.sendEvent(it, "click_banner", click.label)
                }
                navigator.openWebView(click.url.toString())
            })
            .addTo(viewDisposables)
        // Repeated taps are dropped by the preventer before the search screen opens.
        viewModel.searchClicks.throttleWith(doubleClickPreventer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                tracker.sendEvent("header_menu", "click_menu", "search")
                val searchView = binding.appToolbar.searchView
                val searchHint = binding.appToolbar.searchHint
                navigator.openSearch(null, false, null)
            })
            .addTo(viewDisposables)
        viewModel.cartClicks.throttleWith(doubleClickPreventer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                tracker.sendEvent("header_menu", "click_cart")
                navigator.openCart()
            })
            .addTo(viewDisposables)
        // Selects the tab at the emitted index; an index with no tab gives a null tab, and nothing
        // happens.
        viewModel.selectTab.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                binding.genderTab.getTabAt(it)?.select()
            })
            .addTo(viewDisposables)

        // Updates are debounced for 100 ms on the computation scheduler, so three emissions 30 ms
        // apart produce one setContents call, with the third list.
        viewModel.subscribeHomeScreen()
        viewModel.homeItems
            .debounce(100, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { items ->
                Timber.i("Updated: homeScreen()")
                if (!isReloading) {
                    pagingAdapter?.setContents(items, true)
                }
            })
            .addTo(viewDisposables)
        viewModel.loadState.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                pagingAdapter?.applyStatus(it, false)
            })
            .addTo(viewDisposables)
        // Scans the adapter for the first RemovableItem and removes only that item from the
        // section; if there is none, nothing changes.
        viewModel.removeBanner.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val adapter = pagingAdapter
                if (adapter != null) {
                    var banner: HomeCellFactory.RemovableItem? = null
                    for (i in 0 until adapter.itemCount) {
                        val item = adapter.getItem(i)
                        if (item is HomeCellFactory.RemovableItem) {
                            banner = item
                            break
                        }
                    }
                    if (banner != null) {
                        pagingAdapter?.section?.remove(banner)
                    }
                }
            })
            .addTo(viewDisposables)
        // throttleFirst lets through the first click in each 400 ms window, so taps at 0, 150 and
        // 450 ms pass at 0 and 450; each click is then delayed by rippleDelay.
        viewModel.categoryClicks.throttleFirst(400L, TimeUnit.MILLISECONDS)
            .delay(rippleDelay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { click ->
                if (click.name.isNotEmpty()) {
                    tracker.sendEvent("category_module", "click_category", click.name, gender = click.genderName)
                }
                navigator.openProductList(
                    click.genderId,
                    click.classId,
                    ProductListSource.Other,
                    null,
                    click.name,
                    click.categoryCode,
                    click.title,
                    click.children
                )
            })
            .addTo(viewDisposables)
        // Every page event refreshes the IxtaVo URL and sets the session cookie on the base URL;
        // sessionId is only assigned at the end of this method.
        viewModel.pageEvents.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { event ->
                viewModel.updateIxtaVoUrl()
                val url = endpoint.baseUrl(false)
                val cookie = "fr-app-session-id=" + viewModel.sessionId
                viewModel.setCookie(url, cookie)
                if (event == IxtaVoViewModel.PageEvent.Start) {
                    tracker.startPageTracking("l2")
                }
                if (event == IxtaVoViewModel.PageEvent.End) {
                    tracker.endPageTracking("l2")
                }
            })
            .addTo(viewDisposables)
        viewModel.openIxtaVo.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openIxtaVo(viewModel.ixtaVoUrl)
            })
            .addTo(viewDisposables)
        // Fatal errors set hasError, which makes the next onCreateView reset state and fetch the
        // home screen again; non-fatal errors are handled the same way without setting that flag.
        viewModel.errors().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { error ->
                viewModel.hasError = true
                handleError(error, binding.root, viewModel, networkStateObserver)
            })
            .addTo(viewDisposables)
        viewModel.nonFatalErrors.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { error ->
                handleError(error, binding.root, viewModel, networkStateObserver)
            })
            .addTo(viewDisposables)

        // Seeds the shared network state with the current status before any changes arrive.
        context?.let {
            NetworkState.instance.status = networkStateObserver.currentStatus(it)
            NetworkState.isConnected()
        }
        // Each status change is pushed to every VideoItem currently in the adapter.
        networkStateObserver.statusChanges.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { status ->
                NetworkState.instance.status = status
                val isConnected = NetworkState.isConnected()
                pagingAdapter?.let { adapter ->
                    (0 until adapter.itemCount).map { adapter.getItem(it) }
                        .filterIsInstance<VideoItem>()
                        .forEach { it.onNetworkStateChanged(isConnected) }
                }
            })
            .addTo(viewDisposables)

        // Data is reloaded when the last load failed or there are no items yet, so an existing
        // list survives a view recreation.
        if (viewModel.hasError || viewModel.homeItems.value.isEmptyOrNull()) {
            viewModel.resetState()
            viewModel.homeUseCase.fetchHomeScreen()
        }

        viewModel.isIxtaVoShown.hide()
            .subscribe {
                if (it) {
                    tracker.trackIxtaVoShown()
                }
            }
            .addTo(viewDisposables)

        // The extra is removed from the activity intent once it has been read, so a later
        // onCreateView reading the same intent finds no arguments.
        val bopArguments = activity?.intent?.let { bopBottomSheetArgs(it) as BopBottomSheetArgs? }
        if (bopArguments != null) {
            activity?.intent?.removeExtra("showBopBottomSheet")
        }
        viewModel.sessionId = viewModel.homeUseCase.getSessionId()
        Timber.d("***Environment: endpoint is $endpoint")
        return binding.root
    }

    /**
     * Each IxtaVo text change rebuilds the tooltip through updateIxtaVo.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeChanges(viewModel.ixtaVoText, viewModel.ixtaVoText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                updateIxtaVo(it)
            })
            .addTo(viewDisposables)

        binding.ixtaVoLayout.ixtaVoButton.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> }
    }

    /**
     * Runs when another fragment in the same container is shown or hidden over this one.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            appCompatActivity().setSupportActionBar(binding.appToolbar.toolbar)
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * Unregisters the alarm receivers with the activity they were registered on; the alarms
     * themselves stay scheduled.
     */
    override fun onDestroy() {
        if (startAlarmReceiver != null) {
            requireActivity().unregisterReceiver(startAlarmReceiver)
        }
        if (endAlarmReceiver != null) {
            requireActivity().unregisterReceiver(endAlarmReceiver)
        }
        super.onDestroy()
    }

    /**
     * The video items are reached through the adapter, so they are released before the adapter
     * reference is dropped.
     */
    override fun onDestroyView() {
        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<VideoItem>()
                .forEach { it.release() }
        }
        pagingAdapter = null
        genderSwitchDialog?.dismiss()
        viewDisposables.clear()
        sessionDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Pauses the video and auto-scroll items, clears the destination-click subscription and
     * dismisses the dialog and the tooltip; isReloading is reset so list updates resume on return.
     */
    override fun onPause() {
        super.onPause()
        isReloading = false
        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<VideoItem>()
                .forEach { it.pause() }
        }
        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<AutoScrollItem>()
                .forEach { it.pause() }
        }
        menuDisposables.clear()
        genderSwitchDialog?.dismiss()
        bottomSheet?.dismiss()
    }

    companion object {
        /** The fragment's delegated properties, as the click listeners read them. */
        @JvmField val delegatedProperties = arrayOf<kotlin.reflect.KProperty<Any?>>(HomeFragment::binding)

        /**
         * Matches the name as a case-insensitive substring of each tab title and stops at the
         * first match, so with tabs "WOMEN" then "MEN", the name "men" matches "WOMEN"; a null
         * name or no match returns null.
         */
        fun findGenderTab(fragment: HomeFragment, tabName: String?): GenderTab? {
            if (tabName != null) {
                val tabLayout = fragment.binding.genderTab
                for (i in 0 until tabLayout.tabCount) {
                    val title = tabLayout.getTabAt(i)?.text
                    if (title != null && title.contains(tabName, ignoreCase = true)) {
                        return GenderTab(tabName)
                    }
                }
            }
            return null
        }
    }

    /**
     * Refreshes the login state and resumes the video and auto-scroll items that onPause paused,
     * then subscribes to destination clicks again, since onPause cleared that subscription.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateLoginState()
        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<VideoItem>()
                .forEach { it.resume() }
        }
        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<AutoScrollItem>()
                .forEach { it.resume() }
        }

        if (shouldRefresh) {
            viewModel.resetState()
        }
        val rippleDelay = resources.getInteger(R.integer.delay_ripple).toLong()
        // Uses the same 400 ms throttle and ripple delay as category clicks, and is stored in
        // menuDisposables so it lives only while the fragment is resumed.
        viewModel.destinationClicks.throttleFirst(400L, TimeUnit.MILLISECONDS)
            .delay(rippleDelay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { destination ->
                if (destination != null) {
                    Timber.d("SelectedGenderName: " + viewModel.selectedGender)
                    val genderName = viewModel.selectedGender?.lowercase(Locale.ROOT)
                    // A selected gender that lower-cases to "top" is tracked as "uniqlo_top"; any
                    // other value is passed on in its stored case, for example "WOMEN".
                    val gender = if (genderName == "top") {
                        "uniqlo_top"
                    } else {
                        viewModel.selectedGender
                    }
                    val isCategory = destination is CategoryDestination
                    // The generic CMS event is skipped for categories, style hints and the listed
                    // types; categories and style hints send their own events below.
                    if (!isCategory && destination !is StyleHintDestination &&
                        destination.type != "ProductRecommendation" &&
                        destination.type != "ProductSalesRanking" &&
                        destination.type != "RecentlyViewed" &&
                        destination.type != "ProductPickUp" &&
                        destination.type != "blank"
                    ) {
                        tracker.sendEvent(
                            "cms",
                            "click_cms_content",
                            destination.type + "_" + destination.id,
                            gender = gender
                        )
                    }
                    // Link and category destinations are both routed through a HomeUriListener
                    // carrying the destination title and the current store id.
                    if (destination is LinkDestination) {
                        val listener = HomeUriListener(
                            navigator,
                            requireActivity(),
                            featureFlagsConfiguration,
                            homeUriListenerViewModel.currentStore().id,
                            endpoint,
                            destination.title
                        )
                        UriHandler(listener).route(Uri.parse(destination.url))
                    } else if (destination is CategoryDestination) {
                        tracker.sendEvent(
                            "category_module",
                            "click_category",
                            destination.type + "_" + destination.id,
                            gender = gender
                        )
                        val listener = HomeUriListener(
                            navigator,
                            requireActivity(),
                            featureFlagsConfiguration,
                            homeUriListenerViewModel.currentStore().id,
                            endpoint,
                            destination.title
                        )
                        UriHandler(listener).route(Uri.parse(destination.url))
                    } else if (destination is WebDestination) {
                        navigator.openWebView(destination.url, destination.title)
                    } else if (destination is SearchDestination) {
                        navigator.openSearchResult(destination.keyword ?: "", categoryCode = destination.categoryCode)
                    } else if (destination is ProductDestination) {
                        if (destination.type != "ProductRecommendation" &&
                            destination.type != "ProductSalesRanking" &&
                            destination.type != "RecentlyViewed" &&
                            destination.type != "ProductPickUp"
                        ) {
                            tracker.sendEvent(
                                destination.trackingCategory ?: "",
                                "click_product",
                                destination.productCode,
                                gender = viewModel.selectedGender
                            )
                        }
                        // When the destination has no price group, API V2 uses "00" and every
                        // other version passes null.
                        var priceGroup = destination.priceGroup
                        if (priceGroup == null) {
                            priceGroup = if (endpoint.apiVersion == Endpoint.ApiVersion.V2) "00" else null
                        }
                        navigator.openProductDetail(
                            destination.productId,
                            eventSource = destination.type,
                            priceGroupSeq = priceGroup
                        )
                    } else if (destination is RecommendationDestination) {
                        // filterValues drops the null entries, so only schemes, targetScheme, url
                        // and fromPdp become query parameters.
                        val route = Route.RECOMMENDATION_LIST.route
                        val params = mapOf(
                            "schemes" to "gender1_rr",
                            "targetScheme" to "gender1_rr",
                            "url" to "APPHOME",
                            "gender" to null,
                            "storeId" to null,
                            "fromPdp" to false
                        ).filterValues { it != null }
                        navigator.navigate(route.withQueryParams(params))
                    } else if (destination is RankingDestination) {
                        navigator.openRanking(
                            destination.code,
                            "APPHOME",
                            null,
                            "",
                            viewModel.selectedGender
                        )
                    } else if (destination is GenderRecommendationDestination) {
                        val selectedGender = viewModel.selectedGender
                        val route = Route.RECOMMENDATION_LIST.route
                        // With no selected gender, only url and fromPdp remain after the null
                        // entries are filtered out.
                        val params = mapOf(
                            "schemes" to null,
                            "targetScheme" to null,
                            "url" to "APPHOME",
                            "eventId" to null,
                            "itemIds" to null,
                            "gender" to selectedGender,
                            "storeId" to null,
                            "title" to null,
                            "fromPdp" to false
                        ).filterValues { it != null }
                        navigator.navigate(route.withQueryParams(params))
                    } else if (destination is StyleHintDestination) {
                        tracker.sendEvent(
                            "cms",
                            "click_cms_content",
                            destination.category + "_" + destination.id + "_null",
                            gender = gender
                        )
                        navigator.openStyleHint(styleHintArguments(null), null)
                    } else {
                        Timber.i("Invalid destination: $destination")
                    }
                }
            })
            .addTo(menuDisposables)

        // Reloads the banner destination for the current gender title each time the screen
        // resumes.
        if (featureFlagsConfiguration.isLiveStreamEnabled()) {
            quaroVexBannerViewModel.loadDestination(viewModel.selectedGenderTitle.get().toString())
        }

        viewModel.sendPageEvent(viewModel.currentPageEvent())
    }

    /**
     * scrollState is copied only when it is non-null, so stopping while the list is at the top
     * keeps the position the view model saved earlier.
     */
    override fun onStop() {
        super.onStop()
        shouldRefresh = true
        scrollState?.let {
            viewModel.savedScrollState = it
        }
    }

    /**
     * Alarm results are acted on only while the fragment is added and resumed; at any other time
     * they are dropped.
     */
    override fun onResult(result: String) {
        if (isAdded && isResumed) {
            if (result == "start_live_station_alarm") {
                quaroVexBannerViewModel.isOpen = true
                quaroVexBannerViewModel.isBannerVisible.set(true)
            } else if (result == "end_live_station_alarm") {
                quaroVexBannerViewModel.isOpen = false
                quaroVexBannerViewModel.isBannerVisible.set(false)
                val context = requireActivity()
                // The cancel targets the broadcast whose intent matches this action and request
                // code 0, so the end alarm cannot fire again.
                val intent = Intent().apply {
                    action = "end_live_station_alarm"
                }
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.cancel(pendingIntent)
                pendingIntent.cancel()
            }
        }
    }
}
