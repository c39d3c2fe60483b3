/*
 * Two subjects carry the screen's UI state: loadingSubject holds the loading flag and
 * resultSubject the errors, and both are exposed read-only through loadingStates and states. Every
 * subscription started here is added to disposables, which dispose() empties. Most streams pass
 * through onSchedulers, which subscribes on subscribeScheduler and delivers on observeScheduler.
 * codeVerifier is written by fetchAddresses, and lastCompletedDate is written by sendLoginEvent
 * and saveLastCompletedDate and then read by checkLoginStatus.
 */
package app.login

import analytics.AnalyticsTracker
import android.net.Uri
import app.account2.LinkageContract
import app.action.AppSessionState
import app.catalogue.ErrorInfo
import app.cookie.WebCookieHandler
import app.product3.FavoriteDataManager
import app.settings.FeatureFlagsConfiguration
import app.settings.SingletonHolder
import app.storelist.model.MemberBusinessModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.rxkotlin.addTo
import login.LoginRepository
import member.MemberInfo
import payment3.PaymentDataManager
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.Callable
import singles.CallableSingle
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The login use case (LoginView) of the web login screens. The login page is built by
 * [loginRepository] under a fresh [codeVerifier]; the page's redirect hands its parameters to
 * [sendLoginEvent], which exchanges the code for the member (LoginWithBasketIdFunction), stores the
 * session (LoginResultHandler) or publishes the error (LoginErrorHandler). The stored session then
 * publishes [accountStatusSubject] (action 21), which [fetchOrderHistory] passes on.
 */
class LoginViewModel(
    private val subscribeScheduler: io.reactivex.Scheduler,
    private val observeScheduler: io.reactivex.Scheduler,
    val accountDataManager: LinkageContract<MemberBusinessModel, MemberInfo>,
    val accountPreferencesDataManager: AppSessionState,
    val favoriteRepository: FavoriteDataManager<*, *>,
    val cookieDataManager: WebCookieHandler,
    val loginRepository: LoginRepository,
    val appsFlyerManager: AnalyticsTracker,
    val paymentDataManager: PaymentDataManager,
    val featureFlagsConfiguration: FeatureFlagsConfiguration
) : LoginView {

    /**
     * A BehaviorSubject replays the latest flag to each new subscriber; before the first
     * showLoading or hideLoading2 it has nothing to replay.
     */
    private val loadingSubject = BehaviorSubject.create<Boolean>()
    /**
     * A PublishSubject, so an error published while nobody subscribes is lost rather than kept for
     * later.
     */
    private val resultSubject = PublishSubject.create<ErrorInfo>()
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /** Published when the login switched to another account. */
    val registrationSubject = PublishSubject.create<SingletonHolder>()

    /** Published once a login's session is stored. */
    @JvmField
    val accountStatusSubject = PublishSubject.create<SingletonHolder>()

    /** A login response's redirect URL, published when the response names no location (ProductSyncTask 7). */
    @JvmField
    val basketIdSubject = PublishSubject.create<String>()

    /** The location header URL a login response names (ProductSyncTask 7). */
    @JvmField
    val storeIdSubject = PublishSubject.create<String>()

    /** The PKCE verifier of the login page last built; the code exchange sends it. */
    var codeVerifier: String? = null

    /** Epoch milliseconds of the last completed login, 0 before any. */
    var lastCompletedDate: Long = 0L
        /**
         * Only this class writes it: saveLastCompletedDate and each successful sendLoginEvent.
         */
        private set

    /**
     * ObservableHide wraps the subject so callers can subscribe but cannot push values into it.
     */
    override fun loadingStates(): io.reactivex.internal.operators.observable.ObservableHide<out Boolean> = io.reactivex.internal.operators.observable.ObservableHide(loadingSubject)

    override fun states(): io.reactivex.internal.operators.observable.ObservableHide<out ErrorInfo> = io.reactivex.internal.operators.observable.ObservableHide(resultSubject)

    override fun dispose() {
        // clear() disposes the tracked subscriptions but keeps the container usable, so requests
        // started after dispose() still run and are tracked.
        disposables.clear()
    }

    override fun showLoading() {
        loadingSubject.onNext(true)
    }

    fun hideLoading2() {
        loadingSubject.onNext(false)
    }

    fun emitResult(errorInfo: ErrorInfo) {
        // Loading is switched off before the error goes out, so states() subscribers handle the
        // error after the loading flag has become false.
        hideLoading2()
        resultSubject.onNext(errorInfo)
    }

    /** Runs the request the supplier builds; an error is published with a retry that builds it again. */
    fun loadFavorites(call: () -> io.reactivex.Completable, acceptConflict: Boolean) {
        // The retry calls loadFavorites again with the same supplier, so each retry asks it for a
        // new Completable instead of resubscribing the failed one; success publishes nothing.
        call().subscribeOn(subscribeScheduler).observeOn(observeScheduler)
            .subscribe({}, { emitResult(ErrorInfo(it, { loadFavorites(call, acceptConflict) })) })
            .addTo(disposables)
    }

    /**
     * Built directly as ObservableObserveOn with delayError false and the default buffer size, the
     * same as observeOn(observeScheduler), so the return type matches the interface; an error can
     * overtake items still queued.
     */
    private fun <T> Observable<T>.onSchedulers(): io.reactivex.internal.operators.observable.ObservableObserveOn<T> =
        ObservableObserveOn(subscribeOn(subscribeScheduler), observeScheduler, false, Flowable.bufferSize())

    /**
     * Built directly so the concrete SingleObserveOn type required by the overriding signatures is
     * returned.
     */
    private fun <T> Single<T>.onSchedulers(): io.reactivex.internal.operators.single.SingleObserveOn<T> = SingleObserveOn(subscribeOn(subscribeScheduler), observeScheduler)

    private fun Completable.onSchedulers(): Completable = subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    /** Emits each time a login's session is stored, after refreshing the tracker's session. */
    override fun fetchOrderHistory(): io.reactivex.internal.operators.observable.ObservableObserveOn<SingletonHolder> =
        accountStatusSubject.doOnNext { RefreshSessionFunction(this).invoke(it) }.onSchedulers()

    override fun saveLastCompletedDate(date: Long) {
        lastCompletedDate = date
    }

    /** Each merge notice of the account, once its basket is confirmed. */
    @Suppress("UNCHECKED_CAST")
    override fun getCartSummary(): io.reactivex.internal.operators.observable.ObservableObserveOn<*> =
        accountDataManager.mergeNotifyObservable().concatMap { notice ->
            ((ConfirmBasketRequest(this) as (Any) -> Any?).invoke(notice) as Completable).andThen(Observable.just(notice))
        }.onSchedulers()

    /**
     * Unlike most streams here it is not moved onto the schedulers, so it delivers on whatever
     * thread the linkage stream uses.
     */
    override fun observeUser(): io.reactivex.Observable<MemberInfo> = accountDataManager.linkageObservable()

    override fun fetchRegion(): io.reactivex.Single<*> = accountPreferencesDataManager.observeAccountState()

    /**
     * Waits only for the stored session to load; ignoreElement drops its value, so subscribers see
     * just completion or the error.
     */
    override fun getLoginSession(): io.reactivex.Completable = accountPreferencesDataManager.loadSession().ignoreElement().onSchedulers()

    override fun fetchUserProfile(): io.reactivex.internal.operators.single.SingleObserveOn<*> = accountDataManager.getEcMemberId().onSchedulers()

    /** The address the login page redirects to when it is done. */
    override fun fetchMembership(): io.reactivex.internal.operators.single.SingleObserveOn<Uri> = Single.fromCallable { loginRepository.redirectUri() }.onSchedulers()

    /** Logs in with the redirect's authorisation code. */
    @Suppress("UNCHECKED_CAST")
    override fun sendLoginEvent(params: LinkedHashMap<String, String>) {
        // Without a code parameter the method returns before showing loading, so, for example, a
        // map holding only a state entry starts no request.
        val code = params["code"] ?: return
        showLoading()
        accountPreferencesDataManager.getBasketId()
            .flatMap { LoginWithBasketIdFunction(this, code).invoke(it) as Single<MemberBusinessModel> }
            .flatMapCompletable { LoginResultHandler(this).invoke(it) as Completable }
            .onSchedulers()
            .subscribe({
                // Stamped from the wall clock only after the session has been stored, so
                // checkLoginStatus sees the new time only once the whole chain has succeeded.
                lastCompletedDate = System.currentTimeMillis()
                appsFlyerManager.trackLogin()
            }, { LoginErrorHandler(this).invoke(it) })
            .addTo(disposables)
    }

    override fun clearSession() {
        // A logout failure is published without a retry action, unlike the other errors here.
        accountPreferencesDataManager.logOut().onSchedulers().subscribe({}, { emitResult(ErrorInfo(it)) }).addTo(disposables)
    }

    /**
     * The logged-in flag is inverted, so true means logged out.
     */
    override fun observeLogout(): io.reactivex.Observable<Boolean> = accountPreferencesDataManager.observeLoggedIn().map { !it }.toObservable()

    override fun fetchCart(): io.reactivex.internal.operators.single.SingleObserveOn<*> = accountPreferencesDataManager.getBasketId().onSchedulers()

    override fun saveSettings(selectedStoreStateDefault: Boolean, removeFittingRoomIds: Boolean): io.reactivex.Completable =
        accountDataManager.fetchLinkageState(selectedStoreStateDefault, removeFittingRoomIds).onSchedulers()

    /** The login page, under a new PKCE verifier. */
    override fun fetchAddresses(refreshAddresses: Boolean, keepAddresses: Boolean): io.reactivex.internal.operators.single.SingleObserveOn<Uri> =
        Single.fromCallable {
            // fromCallable runs this once per subscription, so each subscriber gets a new
            // verifier; two random UUID strings of 36 characters each make it 72 characters of hex
            // digits and hyphens.
            val verifier = UUID.randomUUID().toString() + UUID.randomUUID().toString()
            // This is set before the page address is built and replaced on each run, so only the
            // verifier of the page built last is kept.
            codeVerifier = verifier
            loginRepository.loginUri(verifier)
        }.onSchedulers()

    /** Emits each time the login switched to another account. */
    override fun getMemberProfile(): io.reactivex.internal.operators.observable.ObservableObserveOn<*> = registrationSubject.onSchedulers()

    override fun getLoginUrl(): io.reactivex.internal.operators.observable.ObservableObserveOn<*> = accountDataManager.uidObservable().onSchedulers()

    /**
     * The lambda reads lastCompletedDate when the Callable runs, not when this method is called.
     */
    override fun checkLoginStatus(): CallableSingle<Boolean> =
        CallableSingle(Callable { LastCompletedDateCheck(lastCompletedDate) }, 0)

    /**
     * Opens the web page [profileInformation] in a web session for the basket (its isAuthOptional
     * flag is [paymentError]); the session's cookies then reach the page through [getCartSummary].
     */
    override fun showLoginError(profileInformation: String, paymentError: Boolean) {
        // Loading is hidden only on success; a failure goes through emitResult, which hides it too
        // and publishes an error whose retry repeats this call with the same arguments.
        accountPreferencesDataManager.getBasketId()
            .flatMapCompletable { accountDataManager.linkPayInfo(profileInformation, it, true, paymentError, null) }
            .onSchedulers()
            .subscribe({ hideLoading2() }, { emitResult(ErrorInfo(it, { showLoginError(profileInformation, paymentError) })) })
            .addTo(disposables)
    }
}
