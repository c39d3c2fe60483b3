package com.dorritor.ja.catalogue.screen.login.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.account.WebBrowserUseCase
import app.account.WebBrowserViewModel
import app.action.AppSessionState
import app.settings.SingletonHolder
import app.ixtavo.IxtaVoUseCase
import io.reactivex.rxkotlin.addTo
import app.login.LoginView
import app.payment2.ScreenController
import payment3.PaymentDataManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import member.MemberInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * View model for the web login screen that also observes lifecycle events, so its stream
 * subscriptions follow the screen's start and stop.
 */
class NewWebLoginViewModel(
        useCase: LoginView,
        webBrowserUseCase: WebBrowserUseCase,
        iqUseCase: IxtaVoUseCase,
        private val paymentCallback: ScreenController,
        private val paymentDataManager: PaymentDataManager,
        private val accountPreferencesDataManager: AppSessionState
) : WebBrowserViewModel(useCase, webBrowserUseCase, iqUseCase), LifecycleObserver {

    @JvmField var isActive: Boolean = false

    /** The login use case, as the web login screen reads it. */
    val webLoginUseCase: LoginView get() = useCase

    private val disposables2 = CompositeDisposable()
    val loginResults: PublishSubject<SingletonHolder> = PublishSubject.create()
    @JvmField val loginErrors: PublishSubject<SingletonHolder> = PublishSubject.create()
    @JvmField val loadingStates: PublishSubject<SingletonHolder> = loginResults
    @JvmField val navigationEvents: PublishSubject<SingletonHolder> = PublishSubject.create()
    @JvmField val webViewEvents: PublishSubject<SingletonHolder> = PublishSubject.create()

    /** The basket id last seen by the web screen; a cart page reloads when it changes. */
    @get:JvmName("basketIdValue") @set:JvmName("basketIdSet")
    var basketId: String? = null

    /** Reload requests, as the web screen reads them. */
    val reloadEvents get() = reloadEvent

    /** The feedback dialog's cancel taps (its cancel view sends navigationEvents; its feedback view sends loadingStates). */
    val feedbackCancelEvents: PublishSubject<SingletonHolder> get() = navigationEvents

    /** The login switched to another account: the web screen loads its data again. */
    @Suppress("UNCHECKED_CAST")
    val reloginEvents: Observable<Any> get() = useCase.getMemberProfile() as Observable<Any>

    /** Whether an in-app review may be asked for now (set from the login use case's check, cleared once shown). */
    val isInAppReviewEnabled: Boolean get() = isActive

    /** The login's outcome, as the web screen follows it. */
    val useCase6: NewWebLoginViewModel get() = this

    /** A completed login that the screen has not handled yet. */
    private val loginSucceeded = BehaviorSubject.createDefault(false)

    init {
        // The login flow ends (its session stored and settings saved) with the page address to go
        // on with on errorMessageEvent; that is the login success the screen handles.
        errorMessageEvent.subscribe { onLoginSuccess() }.addTo(disposables)
        // Subscribed once for the view model's life: a web session may finish while the screen is
        // stopped, and its cookies reach the page only through this stream.
        useCase.getCartSummary().subscribe { handlePaymentAction(it) }.addTo(disposables)
    }

    fun loginSuccessEvents(): Observable<SingletonHolder> = loginSucceeded.filter { it }.map { SingletonHolder }

    /** The login was handled: a later subscriber does not see it again. */
    fun clearLoginSuccess() = loginSucceeded.onNext(false)

    fun onLoginSuccess() = loginSucceeded.onNext(true)

    /** The signed-in member, as the account linkage reports it. */
    fun observeMemberInfo(): Observable<MemberInfo> = useCase.observeUser()

    fun getBasketId(): String {
        return accountPreferencesDataManager.getBasketId().blockingGet()
    }

    /**
     * Runs on ON_STOP, so foreground subscriptions end whenever the screen leaves the foreground;
     * clear() keeps the container reusable for the next ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun clearBackgroundDisposables() {
        this.disposables2.clear()
    }

    /**
     * Also clears the foreground subscriptions, since ON_STOP is not guaranteed to arrive before
     * the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        this.isRedirecting = false
        clearBackgroundDisposables()
    }

    /**
     * Runs on every ON_START; the ON_STOP clear keeps repeated starts from stacking duplicate
     * subscriptions.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startObservingForForeground() {
        useCase.getLoginSession().subscribe().addTo(this.disposables2)
        useCase.getMemberProfile().subscribe { handlePaymentAction(it) }.addTo(this.disposables2)
    }

    /**
     * The login switched to another account or merged its basket: an open payment screen loads its
     * data again for the account now signed in.
     */
    fun handlePaymentAction(event: Any?) {
        paymentCallback.screenListener?.onRetry()
    }
}
