/*
 * Coordinates device authentication: from account and settings flags it decides whether a device
 * hash resolves empty or is authorized fresh, migrated or refreshed, and runs the matching Rx
 * pipeline against DevicesRepository. Results come back through helper callbacks that receive this
 * repository and write the session prefs, the memberIdState subject and the linkage event stream.
 * Many steps are wrapped in fromCallable, fromAction or defer, so prefs are read and written when
 * a stream is subscribed rather than when it is built.
 */
package app.devices.auth

import app.action.AccountPrefs
import app.action.AccountReadPrefs
import app.action.OtherAccountPrefs
import app.action.UserSettings
import app.action2.ActionRunnable
import app.consent2.ErrorLogger
import app.event.LinkageEvent
import app.response.AppInfo
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import okio.ByteString.Companion.encodeUtf8

/**
 * Needed because each Single.fromCallable(StateCallable) is cast to the element type its caller
 * expects.
 */
@Suppress("UNCHECKED_CAST")
class DevicesAuthRepository(
    @JvmField val api: DevicesRepository,
    @JvmField val settings: OtherAccountPrefs,
    @JvmField val session: AccountPrefs,
    @JvmField val deviceIdProvider: DeviceIdProvider,
    val deviceInfo: DeviceInfoProvider,
    @JvmField val prefs: UserSettings,
    val appInfo: AppInfo,
    val region: String
) : AuthStateSource {
    /**
     * Once this stream has completed, as init does for guest sessions, later saveSub emissions are
     * dropped; subscribers see only the events emitted after they subscribe.
     */
    @JvmField val pendingEvents = PublishSubject.create<LinkageEvent>()
    val hasDeviceFlag = BehaviorSubject.create<Boolean>()
    /**
     * When non-null, a non-forced resolveDeviceHash returns it directly and skips every check and
     * the success handler.
     */
    var cachedToken: String? = null
    /**
     * Replays the latest member ID to each new subscriber of getMemberIdFlow; DevicesAuthSaver
     * pushes values into it.
     */
    val memberIdState = BehaviorSubject.create<String>()

    data class TmpData(val loginHash: String, val deviceHash: String, val memberId: String, val sub: String)

    /**
     * With a stored guest sub, the linkage event stream ends at construction, so getEvents
     * subscribers get only completion.
     */
    init {
        if (session.getGuestSub().orEmpty().length > 0) {
            pendingEvents.onComplete()
        }
    }

    companion object {
        /**
         * The sub is always stored, even when empty, but only a non-empty sub emits a
         * LinkageEvent.
         */
        fun saveSub(repo: DevicesAuthRepository, sub: String) {
            repo.session.setLinkageSub(sub)
            if (sub.length > 0) {
                repo.pendingEvents.onNext(LinkageEvent)
            }
        }

        // Reports SpaException failures and tells whether the error means the device is not registered.
        fun isDevicesNotFound(isChannelUidMigration: Boolean, error: Throwable): Boolean {
            // API errors are not logged; only a 404 status with that exact error code counts as
            // not found.
            if (error is ApiException) {
                if (error.statusCode != 404 || error.errorCode != "#C-0000-0404") return false
            }
            else {
                // Errors of any other type return false without being logged.
                if (error !is SpaException) return false
                val crashlytics = FirebaseCrashlytics.getInstance()
                if (isChannelUidMigration) {
                    val text = "POST devices/channeluid returns ${error.statusCode}. errorCode: ${error.errorCode}"
                    crashlytics.log(text)
                } else {
                    val text = "PUT devices/auth returns ${error.statusCode}. errorCode: ${error.errorCode}"
                    crashlytics.log(text)
                }
                crashlytics.recordException(error)
                val statusCode = error.statusCode
                // A SpaException is always logged and recorded first, then matches only with
                // status 404 and numeric error code 0; for example, status 404 with code 1 returns
                // false.
                if (statusCode == null || statusCode != 404) return false
                val errorCode = error.errorCode
                if (errorCode == null || errorCode != 0) return false
            }
            return true
        }
    }

    override fun awaitLoginHash(): Single<*> {
        val deviceHash = session.getDeviceHash()
        // Waits 5 seconds before continuing when no device hash is stored yet.
        val time = if ((deviceHash == null || deviceHash.length == 0)) 5000L else 0L
        // Single.timer emits even with a zero delay, so RetryDelayMapper always runs after the
        // timer, and five seconds late only when the device hash is null or empty.
        val timer = Single.timer(time, TimeUnit.MILLISECONDS)
        val mapper = RetryDelayMapper(this)
        return timer.flatMap(mapper)
    }

    /** Keeps the device's push token and marks the KR device token as sent again. */
    override fun registerDeviceToken(token: String) {
        prefs.setFcmToken(token)
        prefs.markHasRecentKrDeviceToken()
    }

    override fun getEvents(): Observable<LinkageEvent> {
        val events = pendingEvents
        // hide keeps callers from casting the stream back to a subject and pushing events into it.
        return events.hide()
    }

    override fun getMemberIdFlow(): Observable<String> {
        val memberIds = memberIdState
        return memberIds.hide()
    }

    override fun resetSession(): Completable {
        // ResetRunnable runs only when the returned Completable is subscribed.
        val action = ResetRunnable(this, 0)
        return Completable.fromAction(action)
    }

    override fun resolveDeviceHash(force: Boolean): Single<String> {
        class ResolveDevicesFlow {

            operator fun invoke(refresh: Boolean): Single<String> {
                val repository = this@DevicesAuthRepository
                val account = repository.session
                val result: Single<String>
                // An account that is auth-disabled or not enabled resolves at once to an empty
                // string.
                if (ErrorLogger.isAuthDisabled(account)) {
                    result = Single.just("")
                }
                else {
                    if (!account.isEnabled()) {
                        result = Single.just("")
                    }
                    else {
                        if (!account.isActive()) {
                            // A refresh on an inactive account goes straight to device
                            // authorization; otherwise two state checks are zipped,
                            // SyncDecisionMapper picks the migration Completable, and the hash
                            // comes from a third state call after that completes.
                            if (refresh) {
                                result = repository.authorizeDevice()
                            }
                            else {
                                val firstCall = StateCallable(repository, 2)
                                val first = Single.fromCallable(firstCall) as Single<Boolean>
                                val secondCall = StateCallable(repository, 4)
                                val second = Single.fromCallable(secondCall) as Single<Boolean>
                                val zipped = Single.zip(first, second, ErrorLogger.PAIR_ZIPPER)
                                val migrationStep = SyncDecisionMapper(repository)
                                val migration = zipped.flatMapCompletable(migrationStep)
                                val nextCall = StateCallable(repository, 1)
                                val next = Single.fromCallable(nextCall) as Single<String>
                                result = migration.andThen(next)
                            }
                        }
                        else {
                            val other = repository.settings
                            // Active settings lead to fresh authorization; inactive settings
                            // refresh the login hash using the settings' own stored hashes, then
                            // the migration task and ActionRunnable run in order.
                            if (other.isActive()) {
                                result = repository.authorizeDevice()
                            }
                            else {
                                val refreshed = repository.refreshLoginHash(other, other.useNewDeviceHash())
                                    .doOnComplete(ResetRunnable(repository, 1))
                                val migrationKey = other.getMigrationKey()
                                val migrationTask = androidx.fragment.app.e_2(14, migrationKey, repository)
                                // Completable.defer builds the migration task's Completable only
                                // once the refresh has completed.
                                val migrated = refreshed.andThen(Completable.defer(migrationTask))
                                val clearStep = ActionRunnable(other, 2)
                                val cleared = migrated.andThen(Completable.fromAction(clearStep))
                                // The resolved hash is read on subscription, after the
                                // migration above has run.
                                val resolved = Single.fromCallable { account.getResolvedHash() }
                                result = cleared.andThen(resolved)
                            }
                        }
                    }
                }
                // Every branch, including the empty-string ones, passes its hash to this handler
                // on success.
                val handler = NonEmptyStringHandler(repository)
                return result.doOnSuccess(handler)
            }
        }

        var resolve: Single<String>?
        val function = ResolveDevicesFlow()
        // Example: force false with cachedToken "t" yields Single.just("t"); force true rebuilds
        // the flow with refresh set and ignores the cache.
        if (force) {
            resolve = function.invoke(true)
        }
        else {
            val cached = cachedToken
            resolve = if (cached != null) Single.just(cached) else null
            if (resolve == null) {
                resolve = function.invoke(false)
            }
        }
        return resolve
    }

    override fun retryOnError(): Single<*> {
        val call = StateCallable(this, 0)
        return Single.fromCallable(call)
    }

    fun authorizeWithHashes(hashes: Single<Pair<String, String>>): Single<String> {
        val authFlow = HashesToAuthFlow(this)
        // HashesToAuthFlow runs once the hash pair is emitted, and AuthSaveHandler sees the raw
        // result before AuthRecordSelector maps it to the returned string.
        val authorized = hashes.flatMap(authFlow)
        val saveHandler = AuthSaveHandler(this)
        val saved = authorized.doOnSuccess(saveHandler)
        val errorHandler = ErrorRecoveryHandler(this)
        // doOnError only observes, so the error still reaches the subscriber after
        // ErrorRecoveryHandler runs.
        val recovered = saved.doOnError(errorHandler)
        return recovered.map(AuthRecordSelector)
    }

    fun authorizeDevice(): Single<String> {
        val isKorea = region == "kr"
        val userSettings = prefs
        // These region writes happen when authorizeDevice is called, even if the returned Single
        // is never subscribed.
        if (isKorea) {
            userSettings.setKrRegion(true)
            userSettings.refreshRegion()
        }
        val account: AccountReadPrefs = session
        val loginHash = account.getLoginHash()
        val deviceHash = account.getDeviceHash()
        val pendingHash = userSettings.getPendingHash()
        // The pending-hash branch is taken only when a pending hash exists and neither the login
        // hash nor the device hash is stored; for example, pending "p" with login hash "L" stored
        // still takes the first branch.
        if (pendingHash.length <= 0 || loginHash != null || deviceHash != null) {
            val hashes: Single<Pair<String, String>>
            // Stored hashes are reused only when both exist; otherwise the pair comes from a state
            // call at subscription.
            if (loginHash != null && deviceHash != null) {
                hashes = Single.just(Pair(loginHash, deviceHash))
            } else {
                val call = StateCallable(this, 5)
                hashes = Single.fromCallable(call) as Single<Pair<String, String>>
            }
            return authorizeWithHashes(hashes)
        } else {
            // The pending hash is marked immediately, before any subscription.
            userSettings.markPendingHash(pendingHash)
            val call = StateCallable(this, 5)
            val hashes = Single.fromCallable(call) as Single<Pair<String, String>>
            val selector = HashesToLoginSingle(this, pendingHash)
            val records = hashes.flatMap(selector)
            val handler = AuthResultHandler2(this)
            val saved = records.doOnSuccess(handler)
            // The login record is only saved here; the returned hash comes from a later state call
            // once saving completes.
            val completed = saved.ignoreElement()
            val nextCall = StateCallable(this, 3)
            val next = Single.fromCallable(nextCall) as Single<String>
            return completed.andThen(next)
        }
    }

    fun buildDeviceHash(deviceId: String?): String {
        val deviceName = deviceInfo.getDeviceName()
        val builder = StringBuilder()
        val prefixBuilder = StringBuilder()
        val info = appInfo
        val appPrefix = prefixBuilder.append(info.prefix).append("app-")
        // Root locale keeps upper-casing independent of the device language; a null variant is
        // appended as the text null.
        val variant = info.variant.get()?.uppercase(Locale.ROOT)
        // The hashed input is prefix, "app-", variant, device ID and device name, in that order;
        // an explicit deviceId wins over the provider's.
        val deviceHashData = builder.append(appPrefix.append(variant).toString()).append(deviceId ?: deviceIdProvider.getDeviceId()).append(deviceName).toString()
        // The UTF-8 bytes are hashed with SHA-256 and encoded as URL-safe Base64, so the same
        // inputs always give the same hash.
        return deviceHashData.encodeUtf8().sha256().base64Url()
    }

    /**
     * Redoes the device auth for [account] with freshly built hashes; with [skipIfNoToken], an
     * account that stores no hashes yet is left as it is.
     */
    fun updateDevicesAuth(account: AccountReadPrefs, skipIfNoToken: Boolean): Completable {
        // With skipIfNoToken set, a missing hash skips the refresh; otherwise refreshLoginHash
        // runs with useNewDeviceHash off, so the stored device hash is kept.
        if (skipIfNoToken && (account.getDeviceHash() == null || account.getLoginHash() == null)) {
            return Completable.complete()
        }
        return refreshLoginHash(account, false)
    }

    fun refreshLoginHash(account: AccountReadPrefs, useNewDeviceHash: Boolean): Completable {
        val call = StateCallable(this, 5)
        // The hash pair is computed per subscription; AuthFlowFactory then reads the given
        // account's stored hashes, and AuthResultHandler saves the member ID and sub before the
        // result is dropped.
        val hashes = Single.fromCallable(call) as Single<Pair<String, String>>
        val flowFactory = AuthFlowFactory(this, account, useNewDeviceHash)
        val authResults = hashes.flatMap(flowFactory)
        val resultHandler = AuthResultHandler(this)
        val saved = authResults.doOnSuccess(resultHandler)
        return saved.ignoreElement()
    }
}
