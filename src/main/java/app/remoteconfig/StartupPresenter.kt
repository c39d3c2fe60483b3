/*
 * Drives the app's startup sequence and the status check that decides whether the user may
 * continue. start drops earlier subscriptions and arms a one-shot retry for when the network
 * reconnects. It also copies account linkage into preferences, advances the launch mode and
 * resolves the member id through loadMemberIdAndStart. That method then fetches linkage and either
 * emits a navigation event or runs the KR device-token migration. dismiss and getRefreshEvents
 * share createAppStatusFlow, which checks withdrawal, then the forced-update version, then
 * maintenance mode. All subscriptions live in disposables, so start and reset cancel earlier work;
 * retryRequested, isLoading and cachedConfig are the state these paths share.
 */
package app.remoteconfig

import android.content.Intent
import android.net.Uri
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.account2.CacheUpdateTask
import app.account2.LinkageContract
import app.action.AppSessionState
import app.action.LaunchMode
import app.action.ObservableUserSettings
import app.action.UserSettings
import app.action.isAnalyticsEnabled
import app.catalogue.ErrorInfo
import app.catalogue.NetworkBoundPresenter
import app.devices.auth.AuthCompleteListener
import app.devices.auth.AuthStateSource
import app.settings.NetworkMonitor
import app.storelist.model.MemberBusinessModel
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.internal.functions.Functions
import java.util.Objects
import logging.Logger
import member.MemberInfo
import payment3.PaymentDataManager
import remoteconfig.RemoteConfigSource
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class StartupPresenter(
    subscribeScheduler: io.reactivex.Scheduler,
    observeScheduler: io.reactivex.Scheduler,
    networkStateObserver: NetworkMonitor,
    private val appVersion: Int,
    private val navigator: app.remoteconfig.RemoteConfigSource,
    private val devicesDataManager: AuthStateSource,
    internal val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
    private val accountDataManager: LinkageContract<MemberBusinessModel, MemberInfo>,
    private val accountPreferencesDataManager: AppSessionState,
    @JvmField internal val commonPreferencesDataManager: ObservableUserSettings,
    private val commonPreferences: UserSettings,
    private val paymentDataManager: PaymentDataManager,
) : NetworkBoundPresenter(
    subscribeScheduler,
    observeScheduler,
    networkStateObserver
), AppStartView {


    /**
     * Result of createAppStatusFlow, whose checks run in this order and stop at the first that
     * applies; Green means none did, and dismiss then opens no screen.
     */
    enum class AppStatus {
        Withdrawn,
        ForceUpdate,
        MaintenanceMode,
        Green,
    }

    /**
     * When non-null, the maintenance check in createAppStatusFlow reads this instead of loading
     * the session-based config a second time; reset sets it back to null.
     */
    var cachedConfig: RemoteConfigBusinessModel? = null
    /**
     * While true, dismiss returns at once without checking status; a failed warm-up in
     * createVersionStatusFlow and reset both set it to false.
     */
    @set:JvmName("assignLoading")
    var isLoading: Boolean = false

    /**
     * Published through getToastEvents; as a PublishSubject it gives subscribers only values sent
     * after they subscribe.
     */
    @JvmField internal val memberIdRelay = PublishSubject.create<String>()
    /**
     * Gets a (session key, member id) pair from loadMemberIdAndStart when a session key is stored,
     * and is published through getNavigationEvents.
     */
    internal val memberIdPairRelay = PublishSubject.create<Pair<String, String>>()


    /**
     * Emits false when resolving the device hash fails and true when the linkage-state fetch
     * completes.
     */
    @JvmField internal val loadFailedRelay = PublishSubject.create<Boolean>()

    /**
     * Three states: null before any start (isStarted is false), false once start runs, and true
     * after a device-hash failure, which lets the next reconnect re-run start.
     */
    @JvmField internal var retryRequested: Boolean? = null
    override fun isFeatureEnabled(): Boolean {
            return commonPreferences.isAnalyticsEnabled()

        }

    override fun setLoading(flag: Boolean) {
        isLoading = flag
    }

    override fun showMessage(message: String) {
        Logger.d(message)
    }

    /** The start has run once retryRequested is set (it is null until start runs). */
    override fun isStarted(): Boolean = retryRequested != null

    /** Back to the state before start: subscriptions dropped, cached config and flags cleared. */
    override fun reset() {
        // clear, unlike dispose, leaves the container usable, so a later start can add new
        // subscriptions to it.
        disposables.clear()
        retryRequested = null
        cachedConfig = null
        isLoading = false
    }

    /**
     * Opens the onboarding screen with the uri as its data and the stored register value as the
     * "register_token" extra.
     */
    override fun openDeeplink(uri: Uri) {
        val isFirstLogin = commonPreferences.register
        val context = navigator.application
        val intent = Intent(context, OnboardingFlutterActivity::class.java)
        intent.data = uri
        // NEW_TASK with CLEAR_TASK replaces the whole existing task, so Back cannot return to the
        // startup screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("register_token", isFirstLogin)

        context.startActivity(intent)
    }

    /**
     * Wrapping the subject in ObservableHide stops consumers from casting it back to a subject and
     * pushing values into it.
     */
    override fun getNavigationEvents(): io.reactivex.internal.operators.observable.ObservableHide<Pair<String, String>> =
        io.reactivex.internal.operators.observable.ObservableHide(memberIdPairRelay)

    override fun getToastEvents(): io.reactivex.internal.operators.observable.ObservableHide<String> =
        io.reactivex.internal.operators.observable.ObservableHide(memberIdRelay)

    /**
     * Re-registers the device token unless the device is already KR-registered with no old member
     * id, or with an old id equal to memberId. Example: registered with old id "" completes at
     * once; registered with old id "A" while memberId is "B" goes on to the token branch.
     */
    override fun migrateKrMember(memberId: String) {
        Logger.tag("KR-migration")
        val settings = commonPreferencesDataManager
        Logger.d("hasResentKRDeviceToken " + settings.hasResentKrDeviceToken() + " getIsKRNewUser: " + settings.isKrNewUser())
        settings.hasResentKrDeviceToken()
        val registered = settings.observeKrRegistered()
        val oldMemberId = settings.observeOldMemberId()
        // zip waits for both the registration flag and the old member id before deciding.
        val registeredWithOldId = io.reactivex.Single.zip(registered, oldMemberId) { isRegistered: Boolean, oldId: String ->
            Pair(isRegistered, oldId)
        }
        val migration = io.reactivex.internal.operators.single.SingleFlatMapCompletable(registeredWithOldId) { (isRegistered, oldPlstMemberId): Pair<Boolean, String> ->
            Logger.d("12 issue: registered $isRegistered")
            if (isRegistered && (oldPlstMemberId.isEmpty() || oldPlstMemberId == memberId)) {
                io.reactivex.Completable.complete()
            } else {
                // A pending token always wins over the stored one, whether or not the stored one
                // is empty. Example: stored "" with pending "p" calls fetchToken("p"); stored "t"
                // with pending "" registers "t"; both empty does nothing.
                io.reactivex.internal.operators.single.SingleFlatMapCompletable(commonPreferencesDataManager.observeDeviceToken()) { token: String ->
                    if (token.isEmpty()) {
                        if (commonPreferencesDataManager.pendingDeviceToken().isNotEmpty()) {
                            val pendingToken = commonPreferencesDataManager.pendingDeviceToken()
                            fetchToken(pendingToken)
                        } else {
                            io.reactivex.Completable.complete()
                        }
                    } else if (commonPreferencesDataManager.pendingDeviceToken().isNotEmpty()) {
                        val pendingToken = commonPreferencesDataManager.pendingDeviceToken()
                        fetchToken(pendingToken)
                    } else {
                        // The stored token goes to memberIdRelay (CacheUpdateTask 17), which App registers with the backend.
                        io.reactivex.Completable.fromAction { devicesDataManager.registerDeviceToken(token) }.doOnComplete(CacheUpdateTask(17, this, token)).onErrorComplete()
                    }
                }
            }
        }
        // Runs on subscribeScheduler and delivers on observeScheduler; because it is added to
        // disposables, reset or a new start cancels a migration still in flight.
        migration.onErrorComplete().subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribeBy(ErrorLogger)
            .addTo(disposables)
    }

    /**
     * The start's FCM token fetch for a token kept from the old app: its listener stores the token the device holds
     * and hands it on (memberIdRelay, which App registers) when it is not the old one.
     */
    @Suppress("UNCHECKED_CAST")
    private fun fetchToken(pendingToken: String) = io.reactivex.Completable.create {
        // The pending token is registered before the FCM token is requested.
        devicesDataManager.registerDeviceToken(pendingToken)
        // This block never signals the emitter itself, so the Completable ends only when the
        // listener that receives it does so.
        val listener = AuthCompleteListener(this, it, pendingToken) as OnCompleteListener<String>
        FirebaseMessaging.getInstance().token.addOnCompleteListener(listener)
    }

    /**
     * Calling start again replaces all earlier work, because disposables is cleared first; setting
     * retryRequested to false also cancels any retry that was waiting.
     */
    override fun start(useFallbackResolver: Boolean) {
        retryRequested = false
        disposables.clear()
        // Retries the startup once the network is connected again after a failed attempt
        val connected = io.reactivex.internal.operators.observable.ObservableFilter(networkStateObserver.connectivityState.distinctUntilChanged()) { isConnected: Boolean -> isConnected }.firstElement()
        // Functions.ON_ERROR_MISSING sends any error to RxJavaPlugins as an
        // OnErrorNotImplementedException.
        connected.subscribe({ _: Boolean ->
            if (retryRequested == true) {
                start(useFallbackResolver)
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).addTo(disposables)
        val linkage = accountDataManager.linkageObservable()
        // A linked member gets its id, linked flag and linkage status saved and the first-launch
        // marker cleared, one after another; otherwise the stored id and linkage status are
        // cleared.
        linkage.flatMapCompletable { info: MemberInfo ->
            Logger.d("StartupUseCaseImpl linkage payStatus = " + info.payStatus)
            if (info.isLinked) {
                val preferences = accountPreferencesDataManager
                preferences.saveMemberId(info.memberId)
                    .andThen(preferences.setLinked(true))
                    .andThen(preferences.saveLinkageStatus(info.linkageStatus))
                    .andThen(commonPreferencesDataManager.clearFirstLaunch())
            } else {
                accountPreferencesDataManager.clearMemberId().andThen(accountPreferencesDataManager.clearLinkageStatus())
            }
        }.subscribe().addTo(disposables)
        val launchMode = commonPreferencesDataManager.observeLaunchMode()
        // Moves the launch mode one step per start: DEFAULT becomes FIRST_TIME, FIRST_TIME becomes
        // NORMAL, and null or any other mode stays as it is. Example: on the second launch the
        // stored FIRST_TIME becomes NORMAL.
        io.reactivex.internal.operators.single.SingleFlatMapCompletable(launchMode) { mode: LaunchMode? ->
            when (mode) {
                LaunchMode.DEFAULT -> commonPreferencesDataManager.saveLaunchMode(LaunchMode.FIRST_TIME)
                LaunchMode.FIRST_TIME -> commonPreferencesDataManager.saveLaunchMode(LaunchMode.NORMAL)
                else -> io.reactivex.Completable.complete()
            }
        }.subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe().addTo(disposables)
        loadMemberIdAndStart(useFallbackResolver, false)
        paymentDataManager.retrieveConfig().subscribe().addTo(disposables)
    }

    /**
     * Gives true only for Green; any error in the status flow is turned into false, so this Single
     * does not fail because of it.
     */
    override fun getRefreshEvents(): io.reactivex.Single<Boolean> {
        val isGreen = createAppStatusFlow().map(IsGreenPredicate)
        return io.reactivex.internal.operators.single.SingleOnErrorReturn(isGreen, { _: Throwable -> false }, null)
    }

    override fun dismiss() {
        // Skips the check while a load is in progress, so a repeat dismiss cannot start a second
        // status check.
        if (isLoading) return
        val appStatus = createAppStatusFlow()
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
        uc.a_2.H(
            vr.a_2.e(
                appStatus,
                { error: Throwable -> Logger.e("error: ${error.message}", error) },
                { status: AppStatus? ->
                    when (status) {
                        AppStatus.Withdrawn -> {
                            Logger.tag("flutter-android")
                            Logger.d("openWithdrawn")
                            // Only the withdrawn path clears the remote config client before
                            // leaving.
                            navigator.remoteConfigClient.clear()
                            val context = navigator.application
                            val intent = Intent(context, WithdrawnActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(intent)
                        }
                        AppStatus.ForceUpdate -> {
                            val context = navigator.application
                            val intent = Intent(context, ForceUpdateActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(intent)
                        }
                        AppStatus.MaintenanceMode -> {
                            val context = navigator.application
                            val intent = Intent(context, MaintenanceModeActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(intent)
                        }
                        else -> Unit
                    }
                }
            ),
            disposables
        )
    }

    /**
     * Resolves the device hash, which is bridged from RxJava 3 to the v2 types used here. A
     * failure requests a retry, emits false and reports an ErrorInfo whose retry runs start again;
     * the error is then swallowed, so the success path below is skipped.
     */
    private fun loadMemberIdAndStart(useFallbackResolver: Boolean, isRetry: Boolean) {
        val deviceHash = RxJavaBridge.toV2Single(devicesDataManager.resolveDeviceHash(isRetry))
        val reportingErrors = io.reactivex.internal.operators.single.SingleDoOnError(deviceHash) { error: Throwable ->
            retryRequested = true
            loadFailedRelay.onNext(false)
            emitResult(ErrorInfo(error, onRetry = { start(useFallbackResolver) }))
        }
        val memberIds = reportingErrors.toMaybe().onErrorComplete()
        val scheduler = subscribeScheduler
        Objects.requireNonNull(scheduler, "scheduler is null")
        val observedMemberIds = memberIds.subscribeOn(scheduler).observeOn(observeScheduler)
        observedMemberIds.doOnSuccess onMemberId@{ memberId: String ->
            if (useFallbackResolver && memberId.contains("2") && !isRetry) {
                Logger.d("--- old PLST member id: $memberId")

                commonPreferencesDataManager.saveRegion(memberId)
                loadMemberIdAndStart(useFallbackResolver, true)
                return@onMemberId
            }
            Logger.d("--- startAfterMemberIdRetrieved: $memberId")
            // Linkage errors go to SearchErrorHandler, and completion emits true on
            // loadFailedRelay; onErrorComplete keeps the error from reaching the bare subscribe().
            val linkageState = accountDataManager.fetchLinkageState(true, true)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .doOnError(SearchErrorHandler(this))
                .doOnComplete { loadFailedRelay.onNext(true) }
            linkageState.onErrorComplete().subscribe().addTo(disposables)

            // A stored session key sends the navigation pair; with no key the KR migration runs
            // instead.
            if ((commonPreferencesDataManager.getSessionKey()).isNotEmpty())
                memberIdPairRelay.onNext(Pair(commonPreferencesDataManager.getSessionKey(), memberId))
            else
                migrateKrMember(memberId)


            // Stays subscribed until disposables is cleared, handing each emitted value, together
            // with the memberId resolved here, to SearchQuerySubmitter.
            val memberIdUpdates = RxJavaBridge.toV2Observable(devicesDataManager.getMemberIdFlow())
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
            memberIdUpdates.subscribe(SearchQuerySubmitter(this, memberId), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .addTo(disposables)
        }.subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).addTo(disposables)
    }


    /**
     * Example: appVersion 120 with forceUpdateAppVersionCode 130 gives ForceUpdate. With
     * maintenance on and maintenanceDisabledAppVersion 150, version 120 gives MaintenanceMode and
     * version 150 gives Green. Withdrawn skips both config checks.
     */
    private fun createAppStatusFlow(): io.reactivex.Single<AppStatus> {
        val withdrawnStatus = accountPreferencesDataManager.observeWithdrawn().map(WithdrawnGate)
        val versionStatus = withdrawnStatus.flatMap { currentStatus: AppStatus ->
            if (currentStatus == AppStatus.Green) {
                createVersionStatusFlow().map { remoteConfig: RemoteConfigBusinessModel ->
                    if (appVersion < remoteConfig.forceUpdateAppVersionCode) AppStatus.ForceUpdate
                    else AppStatus.Green
                }
            } else {
                io.reactivex.Single.just(currentStatus)
            }
        }
        return versionStatus.flatMap { currentStatus: AppStatus ->
            if (currentStatus == AppStatus.Green) {
                // The forced-update check always loads a fresh config, while this maintenance
                // check uses cachedConfig when it is set; otherwise it calls
                // createVersionStatusFlow again, which starts a second warm-up.
                val config = cachedConfig
                if (config != null) {
                    val status = when {
                        config.isMaintenanceMode &&
                                appVersion < config.maintenanceDisabledAppVersion ->
                            AppStatus.MaintenanceMode
                        else -> AppStatus.Green
                    }
                    io.reactivex.Single.just(status)
                } else {
                    createVersionStatusFlow().map { remoteConfig: RemoteConfigBusinessModel ->
                        when {
                            remoteConfig.isMaintenanceMode &&
                                    appVersion < remoteConfig.maintenanceDisabledAppVersion ->
                                AppStatus.MaintenanceMode
                            else -> AppStatus.Green
                        }
                    }
                }
            } else {
                io.reactivex.Single.just(currentStatus)
            }
        }
    }

    /**
     * Each call starts a new warm-up, tracked in disposables, that only clears isLoading when it
     * fails; it is not chained into the returned Single, which comes from the loaded session
     * through SearchResultsSelector.
     */
    private fun createVersionStatusFlow(): io.reactivex.Single<RemoteConfigBusinessModel> {
        uc.a_2.H(
            vr.a_2.i(remoteConfigDataManager.warmUp(), onError = { _: Exception -> isLoading = false }),
            disposables
        )
        val session = accountPreferencesDataManager.loadSession()
        return session.flatMap(SearchResultsSelector(this))
    }
}
