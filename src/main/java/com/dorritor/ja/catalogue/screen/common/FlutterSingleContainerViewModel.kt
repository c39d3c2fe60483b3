/*
 * Backs a Flutter container screen by answering MethodChannel calls from Rx use case streams and
 * publishing results to StateSubjects that the host observes. Outgoing calls go through
 * sendToFlutter, which queues them per channel in a ChannelMethodRunner, so a call starts only
 * when no call is ahead of it on its channel. Subscriptions are collected in disposable bags, and
 * the pending queue is emptied in onCleared. As a lifecycle observer, onCreate fetches config only
 * when a video setting exists.
 */
package com.dorritor.ja.catalogue.screen.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.settings.SingletonHolder as MethodResult
import app.settings.LazyHolder as PendingCall
import app.callbacks.DelayedRouteAction
import cart.CartBadgeUseCase
import catalogue.CallbackMapper
import catalogue.CallbackOnNext
import catalogue.CallbackOnSuccess
import app.catalogue.SuccessNullReply as EmptyReply
import app.catalogue.ErrorEmptyReply
import app.productlist.ProductTabList.Filters as FilterOptions
import app.catalogue.ViewModelCallback as RemoteConfigUpdater
import catalogue.ResultMapper
import app.catalogue.SettingsStore
import disposables.DisposableBag
import app.calratro.ChannelMethodRunner
import app.calratro.EngineBindings
import app.calratro.InvokeChannelMethod
import home.HomeViewActions
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import jsbridge.ChannelMethod
import jsbridge.FlutterChannel
import app.home2.MenuViewModel
import app.mypage.settings.SettingsView
import app.checkout.FcmRepository
import app.orders.OrderListContract
import app.action.AccountPrefs
import app.action.PromptStage
import app.action.ObservableUserSettings
import app.productlist.GenderCache
import io.reactivex.internal.functions.Functions
import rxutil.disposedBy
import app.search2.SearchHistory as SearchHistory2
import subjects.StateSubject as SimpleState
import app.storeselection.StoreSelectionView
import storeselection.StoreSelection
import app.viewmodel.ErrorAwareViewModel
import app.startup.StartupUseCase
import java.util.HashMap
import io.flutter.plugin.common.MethodChannel

/**
 * useCase is both the settings source here and the ErrorAwareViewModel constructor argument.
 * observeStore, refreshCartBadge and loadMemberInfo use both schedulers, while getCartCount uses
 * only observeOnScheduler.
 */
class FlutterSingleContainerViewModel(
    internal val useCase: SettingsStore,
    @JvmField val membershipUseCase: SettingsView,
    private val memberUseCase: MenuViewModel,
    private val cartBadgeUseCase: CartBadgeUseCase,
    private val storeSelectionUseCase: StoreSelectionView,
    filterManager: GenderCache,
    internal var orderStatusUseCase: OrderListContract,
    private val homeUseCase: HomeViewActions,
    private val withdrawUseCase: StartupUseCase,
    private val notificationUseCase: FcmRepository,
    @JvmField val accountPreferences: AccountPrefs,
    private val commonPreferencesDataManager: ObservableUserSettings,
    private val observeOnScheduler: Scheduler,
    private val subscribeOnScheduler: Scheduler
) : ErrorAwareViewModel(useCase), DefaultLifecycleObserver {

    /**
     * Set by the host screen from Flutter's toggleNativeSystemBack call; while it is false, the country switcher and
     * onboarding hand back presses to Flutter's sub page.
     */
    var isActive = true

    /** The hosts' side, version and URL requests; the deep link sets its side through it too. */
    val flutterDelegate = FlutterDelegate(commonPreferencesDataManager)

    /**
     * Returns the same FlutterDelegate instance under a second name.
     */
    val preferenceUseCase get() = flutterDelegate

    /**
     * Owns the per-channel call queues used by sendToFlutter and the pendingQueue that onCleared
     * clears.
     */
    private val channelRouter = ChannelMethodRunner()

    @JvmField val memberInfoState = SimpleState<Boolean>()

    val resultState = SimpleState<MethodResult>()

    val badgeCountState = SimpleState<Int>()

    /**
     * Read from useCase once, when the view model is constructed.
     */
    var remoteConfig = useCase.getRemoteConfig()

    private val cartDisposables = DisposableBag()

    private val memberDisposables = DisposableBag()

    private val storeDisposables = DisposableBag()

    private val orderDisposables = DisposableBag()

    private val homeDisposables = DisposableBag()

    /**
     * Holds bags by key; onCleared disposes every bag in it and then empties the map.
     */
    private val disposablesMap: MutableMap<String, DisposableBag> = HashMap()

    @JvmField val loadingState = SimpleState<Boolean>()

    private val refreshState = SimpleState<Boolean>()

    val selectedStore = SimpleState<StoreSelection>()

    private val filterState = SimpleState<FilterOptions>()

    private val pageState = SimpleState<MethodResult>()

    val showCatalogueEvent = SimpleState<MethodResult>()

    private val messageState = SimpleState<String>()

    /**
     * Taken once at construction from the store selection use case.
     */
    var currentStore = storeSelectionUseCase.getSelectedStore()

    /**
     * Without a video setting nothing is fetched. Errors from the fetch are swallowed by the empty
     * onError, so they do not reach Rx's default error handler.
     */
    override fun onCreate(owner: LifecycleOwner) =
        if (useCase.hasVideoSetting())
            useCase.fetchConfig()
                .map(RemoteConfigUpdater(this)).subscribeBy(onError = {}).disposedBy(disposables)
        else Unit

    override fun onCleared() {
        // Queued channel calls are dropped before the subscription bags are disposed.
        channelRouter.pendingQueue.clear()
        cartDisposables.dispose()
        memberDisposables.dispose()
        storeDisposables.dispose()
        disposablesMap.values.forEach(DisposableBag::dispose)
        disposablesMap.clear()
        orderDisposables.dispose()
        homeDisposables.dispose()
        super.onCleared()
    }

    /**
     * Each call is wrapped in a lazy holder, so building it does not invoke the channel; only
     * reading lazyValue does. If channelQueues holds no queue for the channel, the call is neither
     * added nor run.
     */
    fun sendToFlutter(
        engineBindings: EngineBindings,
        method: ChannelMethod,
        arg: Any? = null,
        channel: FlutterChannel = FlutterChannel.FLUTTER_MAIN_CHANNEL,
        function: DelayedRouteAction? = null
    ) {
        val router = channelRouter
        val call = PendingCall<Unit>(InvokeChannelMethod(engineBindings, method, arg, channel, router, function))
        val queues = router.channelQueues
        queues[channel]?.addLast(call)
        // The call runs at once only when no other call is waiting on this channel
        if (queues[channel]?.size == 1) {
            // Example: an empty queue has size 1 after addLast, so the call runs here. With one
            // call already waiting the size is 2, and the new call stays queued.
            queues[channel]!!.first().lazyValue
        }
    }

    /**
     * Each emission is mapped through ResultMapper with the callback. Null results are filtered
     * out, and the others answer the callback via CallbackOnNext. The work subscribes on
     * subscribeOnScheduler and is delivered on observeOnScheduler.
     */
    fun observeStore(callback: MethodChannel.Result) =
        useCase.observeVideoSetting()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .mapNotNull(ResultMapper(callback, 0)).subscribeBy(onNext = CallbackOnNext(callback)).disposedBy(
                disposables
            )

    /**
     * The subscription is made before refreshBadge is called in also, so a count produced by the
     * refresh can reach badgeCountState. Errors go to ON_ERROR_MISSING, which hands them to
     * RxJavaPlugins as OnErrorNotImplementedException.
     */
    fun refreshCartBadge(chvHost: Boolean) = cartBadgeUseCase.observeCartCount()
        .observeOn(observeOnScheduler)
        .subscribeOn(subscribeOnScheduler)
        .subscribe({
            badgeCountState.onNext(it)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).disposedBy(disposables)
        .also { cartBadgeUseCase.refreshBadge(chvHost) }

    /**
     * Linkage results that ResultMapper maps to null are skipped. Each remaining result pushes its
     * isMember flag into memberInfoState.
     */
    fun loadMemberInfo() =
        membershipUseCase.linkage()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .mapNotNull(ResultMapper(this, 2))
            .subscribe({
                memberInfoState.onNext(it.isMember)
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .disposedBy(disposables)

    /** Answers the callback with the cart's current item count. */
    fun getCartCount(callback: MethodChannel.Result) =
        cartBadgeUseCase.observeCartCount()
            .firstOrError()
            .observeOn(observeOnScheduler)
            .subscribeBy(onError = { callback.error("", it.message, null) }, onSuccess = { callback.success(it) })
            .disposedBy(disposables)

    /** Stores the prompt stage that the screen reached (the QR code screen closes it). */
    fun setPromptStage(stage: PromptStage) = commonPreferencesDataManager.setPromptStage(stage)

    /** Loads the order whose status the screen shows. */
    fun activateOrderStatus(orderNo: String) = orderStatusUseCase.loadOrder(orderNo)

    /**
     * No schedulers are applied here, so the callback is answered on the thread where
     * fetchRecommendations emits. An error answers with an empty code and the throwable's message.
     */
    fun checkWithdrawable(callback: MethodChannel.Result) =
        useCase.fetchRecommendations()
            .map(CallbackMapper(callback, 2))
            .subscribeBy(onError = { callback.error("", it.message, null) }, onSuccess = CallbackOnSuccess(callback))
            .disposedBy(disposables)

    /**
     * The first handler receives the failure and the second the success, and both answer the same
     * callback.
     */
    fun submitWithdrawal(history: SearchHistory2, callback: MethodChannel.Result) =
        useCase.saveProduct(history)
            .subscribeBy(
            ErrorEmptyReply(callback),
            EmptyReply(callback))
            .disposedBy(disposables)
}
