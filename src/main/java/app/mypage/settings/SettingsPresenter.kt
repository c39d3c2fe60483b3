/*
 * Backs the account settings screen, building the visible setting list from feature flags. Its
 * streams pair each remote account emission with the locally stored linked flag, then save or
 * clear local account and payment data to match before passing the account on. Refresh runs an
 * account sync followed by a fixed chain of session, web cache, order cache and payment steps,
 * reporting failures through errorSubject or emitResult rather than erroring. Remote config values
 * are relayed through a BehaviorSubject, and subscriptions made here are held in the base class's
 * disposables.
 */
package app.mypage.settings

import member.MemberInfo
import account.settings.AccountSetting
import account.settings.SettingGroup
import app.events.AnalyticsEvent
import app.account2.LinkageContract
import app.action.AppSessionState
import app.action.AppSessionState.AppSessionStateDefaults
import app.catalogue.ErrorInfo
import app.catalogue.LoadCallback
import app.catalogue.NetworkBoundPresenter
import app.devices.auth.SessionCleaner
import app.domain.ProvisionState
import app.order.repository.OrderRepository
import app.orderstatus.OrderDetailBusinessModel
import app.orderstatus.OrderStatusBusinessModel
import app.remoteconfig.RemoteConfigBusinessModel
import app.settings.ContextHolder
import app.settings.NetworkMonitor
import app.settings.UiState
import app.storelist.model.MemberBusinessModel
import com.quamenix.data.common.SpaException
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import payment3.PaymentDataManager
import remoteconfig.RemoteConfigSource

class SettingsPresenter(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    private val accountDataManager: LinkageContract<MemberBusinessModel, MemberInfo>,
    private val accountPreferencesDataManager: AppSessionState,
    @JvmField val localDataManager: SessionCleaner,
    private val orderStatusDataManager: OrderRepository<OrderStatusBusinessModel, OrderDetailBusinessModel>,
    private val webViewCacheHelper: ContextHolder,
    private val featureFlagsConfiguration: UiState,
    private val paymentDataManager: PaymentDataManager,
    private val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    SettingsView {

    /****************************
     * Subjects
     */
    override val errorSubject: PublishSubject<Throwable>? = PublishSubject.create()
    /**
     * Replays the last config to each new subscriber of remoteConfigStream. It is filled only by
     * loadRemoteConfig, so that stream emits nothing until that call delivers a value.
     */
    @JvmField val remoteConfigRelay: BehaviorSubject<RemoteConfigBusinessModel> = BehaviorSubject.create()

    /**
     * Recomputed on every read by walking AccountSetting.setting in order. Flag-gated entries are
     * kept only when their flag is on, and all other entries are kept always; the secondary list
     * is always LOGOUT then WITHDRAW. For example, with only the gift card flag off, every entry
     * except GIFT_CARD appears, in its original order.
     */
    override val settingList: SettingGroup
        get() {
            val settingList = mutableListOf<AccountSetting>()
            for (item in AccountSetting.setting) {
                when (item) {
                    AccountSetting.ORDER_SETTING -> {
                        if (featureFlagsConfiguration.isOrderSettingEnabled()) {
                            settingList.add(item)
                        }
                    }
                    AccountSetting.E_NEWS_LETTER -> {
                        if (featureFlagsConfiguration.isNewsLetterEnabled()) {
                            settingList.add(item)
                        }
                    }
                    AccountSetting.EDIT_EMAIL -> {
                        if (featureFlagsConfiguration.isEditEmailEnabled()) {
                            settingList.add(item)
                        }
                    }
                    AccountSetting.CONFIRM_MYSIZE -> {
                        if (featureFlagsConfiguration.isConfirmMySizeEnabled()) {
                            settingList.add(item)
                        }
                    }
                    AccountSetting.GIFT_CARD -> {
                        if (featureFlagsConfiguration.isGiftCardEnabled()) {
                            settingList.add(item)
                        }
                    }
                    AccountSetting.SUBMITTED_REVIEW -> {
                        if (featureFlagsConfiguration.isSubmittedReviewEnabled()) {
                            settingList.add(item)
                        }
                    }
                    AccountSetting.CREDIT_CARD -> {
                        if (featureFlagsConfiguration.isCreditCardEnabled()) {
                            settingList.add(item)
                        }
                    }
                    else -> settingList.add(item)
                }
            }
            return SettingGroup(
                primary = settingList,
                secondary = listOf(
                    AccountSetting.LOGOUT,
                    AccountSetting.WITHDRAW
                )
            )
        }

    /**
     * Pairs each account with the stored linked flag; flatMapMaybe drops an account if
     * observeLinked yields nothing. createLinkageResult then runs, and the account is emitted only
     * after it completes. LATEST backpressure keeps only the newest account when the subscriber
     * lags.
     */
    override fun linkage(): Flowable<MemberInfo> {
        return accountDataManager.linkageObservable()
            .flatMapMaybe { account ->
                accountPreferencesDataManager.observeLinked()
                    .map { localLinkage -> account to localLinkage }
            }
            .flatMap { (account, localLinkage) ->
                val sync = createLinkageResult(account, localLinkage)
                // Every branch of createLinkageResult ends in onErrorComplete, so the account is
                // still emitted after a failed save.
                sync.andThen(Observable.just(account))
            }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Same pairing as linkage, but driven by pay status, and it applies payment side effects
     * before syncing.
     */
    override fun linkageWithAccount(): Flowable<MemberInfo> {
        return accountDataManager.payStatusObservable()
            .flatMapMaybe { account ->
                accountPreferencesDataManager.observeLinked()
                    .map { localLinkage -> account to localLinkage }
            }
            .flatMap { (account, localLinkage) ->
                val triggerAction = paymentDataManager.linkSubject

                // ENABLE or UNREGISTERED consumes a pending link request once, firing linkSubject
                // with true and clearing pendingLink so later emissions don't fire again. BLOCKED
                // sends an analytics event on every emission, and any other text does nothing
                // here.
                if (account.provisionText == ProvisionState.ENABLE.text
                    || account.provisionText == ProvisionState.UNREGISTERED.text
                ) {
                    if (paymentDataManager.pendingLink) {
                        triggerAction.onNext(true)
                        paymentDataManager.pendingLink = false
                    }
                } else if (account.provisionText == ProvisionState.BLOCKED.text) {
                    paymentDataManager.blockedSubject.onNext(AnalyticsEvent)
                }

                // Set on every emission, whatever the provision state.
                paymentDataManager.sub = account.sub
                paymentDataManager.ecMemberId = account.ecMemberId

                // registerPayInfo runs only after the linkage sync. It has no onErrorComplete
                // here, so an error from it reaches the Flowable's subscriber.
                val sync = createLinkageResult(account, localLinkage)
                    .andThen(paymentDataManager.registerPayInfo(account.payInfo))

                sync.andThen(Observable.just(account))
            }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override val remoteConfigStream: Flowable<RemoteConfigBusinessModel>
        get() = remoteConfigRelay.toFlowable(BackpressureStrategy.LATEST)

    /****************************
     * Few side effects
     */
    override fun refreshAccount() {
        // Forces a pay status check, and the handler forwards only SpaException to errorSubject.
        accountDataManager.checkPayStatus(true).executeWithOnError(
            onError = {
                when (it) {
                    is SpaException -> errorSubject?.onNext(it)
                }
            }
        )
    }

    override fun loadRemoteConfig() {
        // An error ends this stream quietly, and each value passing the filter goes to
        // remoteConfigRelay. Each call adds another subscription.
        remoteConfigDataManager.stream
            .filter(LoadCallback(this, 6))
            .onErrorComplete()
            .subscribe { remoteConfigRelay.onNext(it) }
            .addTo(disposables)
    }

    override fun refreshLinkage() {
        // Starts the same flow that refresh only returns.
        executeWithDefaults(createAccountRefreshFlow())
    }

    override fun refreshLinkageState(forceRefresh: Boolean) {
        // The first argument is always true and forceRefresh is passed through; errors are handled
        // as in refreshAccount.
        accountDataManager.fetchLinkageState(true, forceRefresh).executeWithOnError(
            onError = {
                when (it) {
                    is SpaException -> errorSubject?.onNext(it)
                }
            })
    }

    override fun observeNewsletterOptIn(): Flowable<Boolean> {
        // Answers with the stored logged-in state.
        return accountPreferencesDataManager.observeLoggedIn()
    }

    override val email: Flowable<String>
        get() = accountDataManager.uidObservable().toFlowable(BackpressureStrategy.LATEST)

    /**
     * Returns the flow without starting it, so nothing runs until the caller subscribes.
     */
    override fun refresh(): Completable = createAccountRefreshFlow()

    override fun logout() {
        executeWithDefaults(accountDataManager.getUid())
    }

    private fun createLinkageResult(
        account: MemberInfo,
        localLinkage: Boolean
    ): Completable {
        // Cases are checked in order. If the remote is linked, it saves the email, linked=true,
        // the sub and the provision state. If only the local flag says linked and sub is
        // non-empty, it runs a full refresh. Otherwise it clears account data, saves linked=false,
        // logs out and syncs payment. For example, isLinked false, localLinkage true and an empty
        // sub falls to the clearing branch.
        return when {
            account.isLinked -> {
                // A null provisionText gives a null state to provisionSync.
                val provisionState = account.provisionText?.let { ProvisionState.fromText(it) }
                accountPreferencesDataManager.saveEmail(account.email)
                    .andThen(accountPreferencesDataManager.saveLinked(true))
                    .andThen(accountPreferencesDataManager.saveLinkageSub(account.sub))
                    .andThen(paymentDataManager.provisionSync(provisionState))
                    .onErrorComplete()
            }
            localLinkage && account.sub.isNotEmpty() -> {
                return createAccountRefreshFlow()
            }
            else -> {
                accountPreferencesDataManager.clearAccountData()
                    .andThen(accountPreferencesDataManager.saveLinked(false))
                    .andThen(accountPreferencesDataManager.logOut())
                    .andThen(paymentDataManager.syncPayment())
                    .onErrorComplete()
            }
        }
    }

    private fun createAccountRefreshFlow(): Completable {
        // The sync subscribes on subscribeScheduler, and later steps are observed on
        // observeScheduler. Loading is hidden only when the sync itself completes, and each
        // andThen step starts only after the previous one completes.
        return accountDataManager.syncAccount(true, featureFlagsConfiguration.isLinkageSyncEnabled())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .doOnComplete { onAccountSynced() }
            .andThen(AppSessionStateDefaults.create(accountPreferencesDataManager, false))
            .andThen(Completable.fromAction(webViewCacheHelper::clearLocalCache))
            .andThen(orderStatusDataManager.observeCache())
            .andThen(paymentDataManager.syncPayment())
            .doOnError {
                // A failure at any step shows one error and the flow then completes, so the
                // remaining steps after the failing one are skipped.
                // Retrying re-runs the linkage state refresh without forcing it
                emitResult(ErrorInfo(it, resolution = { refreshLinkageState(false) }))
            }
            .onErrorComplete()
    }

    /** The account sync is done: its loading ends before the later steps run. */
    private fun onAccountSynced() = hideLoading()
}
