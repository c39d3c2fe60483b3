/*
 * Hosts the Flutter home page and connects it to the native app: `HomeViewModel` streams drive tab
 * selection, a bottom sheet and a navigation tooltip balloon, and the `FlutterHomeListener`
 * callbacks are forwarded to the navigator and the shared view models. `homeViewModel` is created
 * in `onAttach`, so every later lifecycle method depends on that having run. Subscriptions fall
 * into three groups by lifetime. `disposables` holds the ones started in `onAttach`, `onCreate`
 * and `bindFlutterEvents`. `viewSubscriptions` lives from `onViewCreated` to `onDestroyView`, and
 * `resumeSubscriptions` lives from `onResume` to `onPause`. The process-lifecycle observer is
 * added in `onCreate` and removed in `onDestroy`.
 */
package com.dorritor.ja.catalogue.view.mobile.home

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.DefaultLifecycleObserver

import api.config.Endpoint

import appcore.BottomTab
import app.settings.FeatureFlagsConfiguration
import app.settings.WebUriMatcher as UriRouter

import com.skydoves.balloon.Balloon
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.readNavArgs
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.screen.common.FlutterCommonViewModel
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

import f.d_2

import flutterbase.FlutterBaseFragment

import flutterconfig.FlutterConfig

import fluttermodel.FlutterEvent
import fluttermodel.FlutterModule
import fluttermodel.FlutterPage
import fluttermodel.TabState

import flutterpage.FlutterPageController

import homedomain.HomeContentsConsumer
import homedomain.HomeUriListenerViewModel

import homeflutter.BopBottomSheetArgs
import homeflutter.BopTooltipAction
import homeflutter.FlutterHomeListener
import homeflutter.HomeBottomSheetFragment
import homeflutter.HomeUrlHandler
import homeflutter.NavigationBalloon
import homeflutter.PageTypePath
import homeflutter.ShowBopDetailListener
import homeflutter.ShowBopPopupListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kw.o_2

import media.ImageViewerType

import navigation.Navigator

import navigationdialog.FlutterNavigationDialogFragment

import navigationmodel.PageType
import navigationmodel.StoreType

import resulthandling.ActivityResultHandler

import store.PersonalizedStoreArgs

import timber.log.Timber
import tooltip.TooltipPopup

import util.hasText
import util.toPx
import androidx.lifecycle.LifecycleOwner

class FlutterHomeFragment : FlutterBaseFragment(), FlutterHomeListener {
    lateinit var configData: FlutterConfig
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration
    lateinit var endpoint: Endpoint
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var homeUriListenerViewModel: HomeUriListenerViewModel

    private var bopInformationTooltip: TooltipPopup? = null
    private var pendingGender: String? = null
    private var navigationBalloon: NavigationBalloon? = null
    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as AndroidX requires. `requestPendingGender` launches
     * through it, and results go to `ActivityResultHandler` with code 1.
     */
    private val activityLauncher =
        registerForActivityResult(d_2(), ActivityResultHandler(this, 1))

    /**
     * Filled in `onResume` and cleared, not disposed, in `onPause`, so the same container can be
     * reused on the next resume without duplicate tab-click handlers.
     */
    private val resumeSubscriptions = CompositeDisposable()

    /**
     * Lazy because it needs the activity and `configData`. The first `getPageController()` call
     * must come after attach and after `configData` is set, or the lateinit access throws
     * `UninitializedPropertyAccessException`.
     */
    private val analyticsTracker: FlutterPageController by lazy {
        FlutterPageController(
            this,
            FlutterModule.HOME,
            requireAppCompatActivity(),
            configData
        )
    }

    private val homePage = FlutterPage.L2

    /**
     * Also passed to `onScreenView` in `onCreate`, so both report the same page.
     */
    override fun getPage(): FlutterPage = homePage

    /**
     * Holds subscriptions tied to the view, cleared in `onDestroyView` so the balloon code never
     * runs against a destroyed view.
     */
    private var viewSubscriptions = CompositeDisposable()

    private var isDeepLinkHandled = false
    private var foregroundObserver: DefaultLifecycleObserver? = null
    /**
     * Last sheet created by the bottom-sheet stream, checked there to avoid stacking a second
     * sheet while one is showing, and by `closeBottomSheet`.
     */
    private var bottomSheetFragment: HomeBottomSheetFragment? = null
    private val bopusEnabled: Boolean by lazy { false }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("Navigation Tooltip debug: home attach called!")

        // Fragment-scoped, and observes this fragment's lifecycle until `onDetach` removes it.
        homeViewModel = ViewModelProvider(this, getViewModelFactory()).get(HomeViewModel::class.java)
        lifecycle.addObserver(homeViewModel)
        homeUriListenerViewModel =
            ViewModelProvider(this, getViewModelFactory()).get(HomeUriListenerViewModel::class.java)

        with(homeViewModel) {
            val useCase = homeUseCase
            useCase.fetchHome()
            useCase.fetchGenders()
            // `combineLatest` emits nothing until both the home contents and the preferred gender
            // have emitted once. After that, every new value from either one is paired with the
            // latest value from the other and handed to `HomeContentsConsumer`.
            Observables.combineLatest(useCase.observeHome(), useCase.getPreferredGender().toObservable())
                .subscribeBy(onNext = HomeContentsConsumer(this))
                .addTo(disposables)
        }

        // Initialize BOP bubble
        if (bopusEnabled && (bopInformationTooltip == null)) {
            val toolTipText = requireContext().getString(R.string.text_bopus_pickup_information_description)

            bopInformationTooltip = TooltipPopup(
                this@FlutterHomeFragment,
                false,
                0,
                toolTipText,
                BopTooltipAction(this)
            )
        }
    }

    /**
     * Does nothing when no balloon exists. Nulling the reference makes the next tooltip event
     * build a fresh balloon bound to the current view lifecycle.
     */
    private fun dismissNavigationBalloon() {
        navigationBalloon?.also {
            val balloon = it.balloon
            balloon.m()
            balloon.e(it.lifecycleOwner)
        }
        navigationBalloon = null
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Handles the launch argument first; the "changeGender" result listener then runs the same
        // parsing for later changes.
        handleGenderDeepLink(arguments?.getString("initialGender"))

        setFragmentResultListener("changeGender") { _, bundle ->
            handleGenderDeepLink(bundle.getString("genderPosition"))
        }

        getCommonViewModel().setActive(true)

        // track enter foreground
        foregroundObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                getCommonViewModel().sendEvent(
                    getPageController(),
                    FlutterEvent.ENTER_FOREGROUND,
                    null
                )
            }
        }.also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }

        // Consecutive tabs with the same `id` are skipped, so the main view model is updated only
        // when the id changes. For example, ids 3, 3, 5 produce updates for 3 and 5.
        homeViewModel.selectedTab
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged { item1, item2 -> item1.id == item2.id }
            .subscribeBy(onNext = {
                getMainViewModel().selectTab(it)
                getMainViewModel().updateToolbar(
                    it.category.value, it.id, title = it.name
                )
            })
            .addTo(disposables)

        // `onScreenView` pushes this tab name into `selectedTab`, which seeds the tab selection
        // from the session store.
        getCommonViewModel().sessionStore.getTabName().apply {
            onScreenView(homePage, this)
        }

        // A new sheet is created only when no previous sheet's dialog is showing, so repeated
        // events while one is open are ignored.
        homeViewModel
            .showBottomSheetEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val existingSheet = bottomSheetFragment
                val isSheetShown =
                    existingSheet?.dialog?.isShowing == true
                if (!isSheetShown) {
                    val sheet = HomeBottomSheetFragment.newInstance()
                    bottomSheetFragment = sheet
                    val manager = childFragmentManager
                    // `show` throws `IllegalStateException` when the fragment manager has already
                    // saved its state. The fallback still adds the sheet, accepting that the add
                    // may be lost on restore.
                    try {
                        sheet.show(manager, "")
                    } catch (ex: IllegalStateException) {
                        manager.beginTransaction()
                            .add(sheet, "")
                            .commitAllowingStateLoss()
                    }
                }
            })
            .addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.refresh()
        // Re-sends the currently selected tab, if any, to the main view model on every resume.
        homeViewModel.selectedTab.value?.run { getMainViewModel().selectTab(this) }
        getMainViewModel()
            .tabClicks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val flutterNavigationDialogFragment =
                    requireActivity().supportFragmentManager.findFragmentByTag("FlutterNavigationDialogFragment")
                val isBottomNavDialogShown =
                    (flutterNavigationDialogFragment as? FlutterNavigationDialogFragment)?.E1() ?: false
                if ((it == BottomTab.HOME) && !isBottomNavDialogShown) {
                    getCommonViewModel().sendEvent(
                        getPageController(),
                        FlutterEvent.HOME_TAB_CLICKED,
                        null
                    )
                }
            })
            .addTo(resumeSubscriptions)
    }

    override fun onPause() {
        super.onPause()
        bopInformationTooltip?.dismiss()
        // Drops the tab-click subscription so clicks are not handled while paused; `onResume`
        // subscribes again.
        resumeSubscriptions.clear()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setFragmentResultListener("showBopPopup", ShowBopPopupListener(this))
        setFragmentResultListener(
            "showBopDetail",
            ShowBopDetailListener(this)
        )
        // Clear the bop bottom sheet extra once it has been read
        activity?.intent?.let { it.readNavArgs() as BopBottomSheetArgs? }?.also {
            activity?.intent?.removeExtra("showBopBottomSheet")
        }

        // The balloon is built once per view and reused for later events. It is anchored to the
        // search menu item only when the activity is a `HomeActivity` exposing that view.
        // Otherwise it is built but not shown.
        homeViewModel
            .showNavigationTooltipEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val menuSearch =
                    (((activity as? HomeActivity)?.bottomNavigationBinding?.menuSearch) as? View)

                if (navigationBalloon == null) {
                    // Throws if the fragment is detached when the event arrives.
                    val balloonContext = context!!
                    val lifecycleOwner = viewLifecycleOwner
                    val builder = Balloon.Builder(balloonContext)
                    builder.C = R.layout.view_er_navigation_balloontip
                    builder.g()
                    builder.d()
                    builder.f()
                    builder.e(200)
                    // Converting 0 dip gives 0 px on any screen density.
                    builder.q = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics)
                    builder.D = false
                    builder.Q = false
                    builder.j = 0.5f
                    builder.a(com.skydoves.balloon.ArrowOrientation.BOTTOM)
                    builder.b(16)
                    builder.c()
                    builder.g = true
                    builder.k = com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR
                    builder.l = com.skydoves.balloon.ArrowOrientationRules.ALIGN_ANCHOR
                    builder.A = 0.85f
                    builder.J = com.skydoves.balloon.BalloonAnimation.FADE
                    if (builder.J == com.skydoves.balloon.BalloonAnimation.CIRCULAR) {
                        builder.Q = false
                    }
                    // Binds the balloon to the view lifecycle rather than the fragment's, matching
                    // its teardown in `onDestroyView`.
                    builder.G = lifecycleOwner
                    val balloon = Balloon(balloonContext, builder)
                    navigationBalloon = NavigationBalloon(lifecycleOwner, balloon)
                }
                menuSearch?.let {
                    // Cannot be null here, because the block above assigns it whenever it was
                    // null.
                    val holder = navigationBalloon!!
                    val message = getString(R.string.text_home_navigation_description)
                    val closeAction = NavigationTooltipCloseAction(this)
                    val balloon = holder.balloon
                    val balloonCard = balloon.binding.balloonCard
                    balloonCard.findViewById<ImageView>(R.id.close_button)
                        ?.setOnClickListener(wj.e_2(7, closeAction, holder))
                    balloonCard.findViewById<TextView>(R.id.navigation_balloon_message)?.text = message
                    balloon.u(menuSearch, 20.toPx().toInt())
                }
            })
            .addTo(viewSubscriptions)
        // Dismissal requests from the main view model live only as long as the view, like the
        // balloon they remove.
        getMainViewModel()
            .navigationTooltipDismissals
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { dismissNavigationBalloon() })
            .addTo(viewSubscriptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing first stops any pending tooltip event from building a new balloon after the
        // dismissal below.
        viewSubscriptions.clear()
        dismissNavigationBalloon()
    }

    override fun onDestroy() {
        // Removed before `super.onDestroy()` so the process lifecycle no longer references this
        // fragment afterward.
        foregroundObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        foregroundObserver = null
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        lifecycle.removeObserver(homeViewModel)
    }

    override fun closeBottomSheet(
        action: () -> Unit
    ) {
        // The action runs exactly once in both branches. When the sheet is showing, it runs after
        // `r2()` and before the navigator goes back.
        if (bottomSheetFragment?.dialog?.isShowing == true) {
            bottomSheetFragment?.r2()
            action()
            getNavigator().goBack()
        } else {
            action()
        }
    }

    override fun setUserDemographics(
        state: String?,
        gender: String?
    ) {
        // Both properties are written on every call, and null values are passed through unchanged.
        homeViewModel.analytics.apply {
            setUserProperty("user_demographics_state", state)
            setUserProperty("user_demographics_gender", gender)
        }
    }

    override fun openMenu() {
        getNavigator().openMenu()
    }

    override fun openStoreContent(
        uri: String?,
        category: String?
    ) {
        with(homeViewModel) {
            val deliveryAvailable = deliveryAvailable
            val availableDays = availableDays
            Timber.d("FlutterHomeFragment: $uri, $deliveryAvailable, $availableDays, $category")
            when {
                // A uri that passes `hasText` opens the personalized store with the current
                // delivery data. Otherwise the store opens with no arguments, exactly as
                // `openPersonalizedStore` does.
                uri.hasText() -> {
                    getNavigator().openPersonalizedStore(
                        PersonalizedStoreArgs(
                            uri, category, availableDays, deliveryAvailable
                        )
                    )
                }
                else -> {
                    getNavigator().openStore(null, null, StoreType.PERSONALIZED_STORE)
                }
            }
        }
    }

    override fun openPersonalizedStore() {
        getNavigator().openStore(null, null, StoreType.PERSONALIZED_STORE)
    }

    override fun openImage(
        imageId: String?,
        category: String?,
        pageType: PageType?
    ) {
        getCommonViewModel().openImage(imageId, category, pageType)
    }

    override fun openImageViewer(
        imageIds: List<String>?,
        type: ImageViewerType,
        startIndex: Int
    ) {
        // The viewer opens at the requested startIndex.
        getNavigator().openImageViewer(imageIds, type, startIndex)
    }

    override fun onScreenView(
        page: FlutterPage,
        tabName: String?,
        imageId: String?,
        selectedImageId: String?,
        selectedImageIds: String?,
        category: String?,
        subCategory: String?,
        color: String?,
        size: String?,
        width: String?,
        search: String?,
        sort: Boolean?,
        isFilter: Boolean?
    ) {
        // Only `tabName` is used. When it is null, the current tab's name is re-emitted, or "" if
        // no tab has been selected yet.
        homeViewModel.selectedTab.onNext(
            TabState.Selection(tabName ?: homeViewModel.selectedTab.value?.name.orEmpty())
        )
    }

    override fun openUrl(
        uri: String,
        featureName: String?,
        isClickableFlowOfDigitalFitting: Boolean,
        isClickableFlowOfCRM: Boolean,
        isClickableFlowOfReserveAndCollect: Boolean,
        isClickableFlowOfBuyOnline: Boolean
    ) {
        // The branches are checked in order and the first match returns. A configured session URL
        // that `g3` matches against the uri opens the endpoint URL with a session cookie
        // "fr-app-session-id=<id>". Next, the digital-fitting flow opens a web view. Everything
        // else is routed by `UriRouter`.
        if (featureFlagsConfiguration.getSessionUrl().hasText() &&
            o_2.g3(uri, featureFlagsConfiguration.getSessionUrl(), false)
        ) {
            getCommonViewModel().openWithCookie(
                endpoint.getUrl(false),
                "fr-app-session-id=" + getCommonViewModel().sessionStore.getSessionId()
            )
            return
        }
        if (isClickableFlowOfDigitalFitting) {
            getNavigator().openWebView(
                uri, featureName,
                isClickableFlowOfCRM,
                isClickableFlowOfReserveAndCollect
            )
            return
        }
        // Built for each call so the handler receives the current delivery availability and days.
        val urlHandler = HomeUrlHandler(
            getNavigator(),
            requireActivity(),
            featureFlagsConfiguration,
            homeViewModel.deliveryAvailable,
            homeViewModel.availableDays,
            homeUriListenerViewModel.getUriListener(),
            endpoint,
            featureName
        )
        UriRouter(urlHandler).route(Uri.parse(uri))
    }

    override fun onFlutterReady() {}

    override fun getCommonParameters(): Map<String, Any> = getCommonViewModel().commonParameters()

    override fun bindFlutterEvents() {
        // Every change in the cart count is forwarded to Flutter as `CART_ITEM_COUNT_DID_CHANGE`
        // with key "numberOfItem", before the Flutter view is attached below.
        getCommonViewModel()
            .cartItemCount
            .subscribeBy(onNext = {
                getCommonViewModel().sendEvent(
                    getPageController(),
                    FlutterEvent.CART_ITEM_COUNT_DID_CHANGE,
                    mapOf("numberOfItem" to it)
                )
            })
            .addTo(disposables)
        attachFlutterView(getPageController(), false, false)
    }

    override fun setupCommonViewModel() {
        val factory = getViewModelFactory()
        // Scoped to the activity, so every fragment in the same activity gets this same instance.
        setCommonViewModel(
            ViewModelProvider(requireActivity(), factory).get(FlutterCommonViewModel::class.java)
        )
    }

    override fun getPageController(): FlutterPageController = analyticsTracker

    private fun handleGenderDeepLink(pageType: String?) {
        // The pattern needs "/foryou" followed by an optional "_" and the rest of the path
        // segment. "/foryou_women" yields groups ["foryou", "women"], which becomes
        // `PageTypePath("foryou", "women")`. "/foryou" yields ["foryou", ""]. Null input or
        // "/home" produces an empty list and therefore null.
        val pageTypePath = pageType?.let { s -> Regex("/(foryou)_?([^/]*)").find(s) }
            ?.groupValues
            ?.let { groups -> groups.subList(1, groups.size) }
            .orEmpty()
            .let { list -> if (list.size > 1) PageTypePath(list[0], list[1]) else null }

        // A match always has "foryou" as its first group, so every successful match sends the
        // event.
        if (pageTypePath?.pageType == "foryou") {
            getCommonViewModel().sendEvent(
                getPageController(),
                FlutterEvent.SELECT_FOR_YOU_WHEN_DEEP_LINK,
                null
            )
        }
    }

    /**
     * Stores the gender from a deep link and starts the flow through [activityLauncher].
     */
    fun requestPendingGender(pendingGender: String?) {
        this.pendingGender = pendingGender
        getNavigator().startFlow(activityLauncher, false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
