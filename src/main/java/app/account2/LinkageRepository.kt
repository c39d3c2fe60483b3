/*
 * Talks to the account linkage service and turns each answer into a cached linkage state plus
 * events that screens subscribe to. Each public call reads the session's region and locale from
 * remoteGateway.session, sends one request, and passes the response to a private handler. That
 * handler converts it through linkageMapper, emits it on a subject and writes it into the shared
 * LinkageHolder, whose dirty flag and linkageResult later calls read. Each request is wrapped in
 * withAuthRetry or withAuthRetrySingle with a lambda that rebuilds the same call with the flag
 * argument set to false.
 */
package app.account2

import com.quamenix.data.account.entity.Account
import com.quamenix.data.account.entity.AccountLinkageResult
import com.quamenix.data.account.entity.AccountLinkageResultSpa
import com.quamenix.data.account.entity.AccountLinkageWithPayInfoResult
import com.quamenix.data.account.entity.AuthenticationCode
import com.quamenix.data.account.entity.ChannelKey
import com.quamenix.data.account.entity.WebViewSessionItem
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.common.entity.SpaErrorResponse
import com.quamenix.data.uqpay.entity.PayInformation
import app.action.RegionStore
import app.cookie.WebCookieHandler
import app.devices.auth.AuthStateSource
import app.response.SchedulerProvider
import app.response.Converter
import app.response.handleCompletableErrors
import app.response.handleResponseErrors
import app.response.withAuthRetry
import app.response.withAuthRetrySingle
import app.action.AccountPrefs
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

/**
 * The defaultBrand and defaultRegion parameters are not stored as properties, and the body never
 * reads them.
 */
internal class LinkageRepository<ACCOUNT : Any, LINKAGE : Any>(
    defaultBrand: String,
    defaultRegion: String,
    private val remoteGateway: AccountLinkageService,
    private val linkageState: LinkageHolder,
    private val accountMapper: Converter<ACCOUNT, Account>,
    @JvmField val linkageMapper: Converter<LINKAGE, Pair<Boolean, AccountLinkageResult?>>,
    private val cookieHandler: WebCookieHandler,
    private val authState: AuthStateSource,
    private val scheduler: SchedulerProvider,
    private val sessionStore: AccountPrefs,
    private val featureFlags: RegionStore
) : LinkageContract<ACCOUNT, LINKAGE> {

    /**
     * Being a BehaviorSubject, it replays the latest linkage to each new subscriber, so a screen
     * that subscribes after a fetch still gets the state.
     */
    @JvmField val linkageSubject: BehaviorSubject<LINKAGE> = BehaviorSubject.create()
    /**
     * The three PublishSubjects deliver only to observers subscribed at emission time, so a screen
     * must subscribe before calling the method that triggers the emission.
     */
    private val payStatusSubject: PublishSubject<LINKAGE> = PublishSubject.create()
    private val uidSubject: PublishSubject<String> = PublishSubject.create()
    private val mergeNotifySubject: PublishSubject<Triple<String, List<String>, String>> = PublishSubject.create()

    /**
     * Maps the logged-in account through accountMapper into the caller's ACCOUNT type; isEncrypted
     * is sent as the code's isUQPayEnabled field.
     */
    override fun authenticateCode(code: String, codeVerifier: String, intentId: String?, orderId: String?, isBodyAccessTokenNeeded: Boolean, isEncrypted: Boolean): Single<ACCOUNT> {
        val prefs = remoteGateway.session
        val sessionId = prefs.region
        val locale = prefs.getLocale()
        val authenticationCode = AuthenticationCode(code, codeVerifier, intentId, orderId, isUQPayEnabled = isEncrypted)
        val authenticate = handleResponseErrors(
            remoteGateway.api.login(sessionId, locale, authenticationCode, true),
            remoteGateway.scheduler
        ).map { accountMapper.convert(it) }
        // The retry runs once with retrying switched off
        return withAuthRetrySingle(authenticate, authState, isBodyAccessTokenNeeded) {
            authenticateCode(code, codeVerifier, intentId, orderId, false, isEncrypted)
        }
    }

    override fun linkPayInfo(redirectUrl: String, basketId: String, isCvsPay: Boolean, isEncrypted: Boolean, submitInfo: PayInformation?): Completable {
        val prefs = remoteGateway.session
        val sessionId = prefs.region
        val locale = prefs.getLocale()
        val item = WebViewSessionItem(redirectUrl, basketId, true, isEncrypted, submitInfo)
        // Result.response wraps the raw response, so handleWebViewSession can check both the
        // transport error and the HTTP status.
        val link = remoteGateway.api.postWebViewSession(sessionId, locale, item)
            .flatMapCompletable { result -> handleWebViewSession(Result.response(result), redirectUrl) }
        return withAuthRetry(link, authState, isCvsPay) {
            linkPayInfo(redirectUrl, basketId, false, isEncrypted, submitInfo)
        }
    }

    override fun syncAccount(isEncrypted: Boolean, isGuSt1: Boolean): Completable {
        val prefs = remoteGateway.session
        val sessionId = prefs.region
        val locale = prefs.getLocale()
        // Because of andThen, a failed delete stops the chain: cookies are not synced and dirty
        // stays as it was. It is cleared only when both steps complete.
        val sync = remoteGateway.api.deleteLinkages(sessionId, locale, isGuSt1, true).handleCompletableErrors(remoteGateway.scheduler)
            .andThen(cookieHandler.sync())
            .doOnComplete { linkageState.dirty = false }
        return withAuthRetry(sync, authState, isEncrypted) { syncAccount(false, false) }
    }

    override fun checkPayStatus(isEncrypted: Boolean): Completable {
        val prefs = remoteGateway.session
        val sessionId = prefs.region
        val locale = prefs.getLocale()
        val check = remoteGateway.api.getUqPayLinkage(sessionId, locale)
            .flatMapCompletable { handlePayStatus(Result.response(it)) }
        return withAuthRetry(check, authState, isEncrypted) { checkPayStatus(false) }
    }

    override fun fetchLinkageState(isEncrypted: Boolean, isAccountSyncForced: Boolean): Completable {
        val cache = linkageState
        // Both branches build the same pair, so pair.first simply equals the holder's dirty flag
        // at call time.
        return (if (cache.dirty) {
            Single.just(Pair(true, cache.linkageResult))
        } else {
            Single.just(Pair(false, cache.linkageResult))
        }).flatMapCompletable { pair ->
            if ((pair.first && !isAccountSyncForced) || !sessionStore.isLoggedIn()) {
                // The cached state is published without a request
                Completable.fromAction { linkageSubject.onNext(linkageMapper.convert(pair)) }
            } else {
                val prefs = remoteGateway.session
                val sessionId = prefs.region
                val locale = prefs.getLocale()
                val fetch = remoteGateway.api.getLinkages(sessionId, locale)
                    .flatMapCompletable { handleLinkage(Result.response(it)) }
                // The retry lambda keeps isAccountSyncForced, so a retried fetch cannot fall back
                // to the cached state because of that flag.
                withAuthRetry(fetch, authState, isEncrypted) { fetchLinkageState(false, isAccountSyncForced) }
            }
        }
    }

    /**
     * The uid is read when the method is called, not when the Completable is subscribed, and an
     * empty string is emitted when nothing is cached.
     */
    override fun getUid(): Completable {
        val result = linkageState.linkageResult
        return Single.just(result?.uid ?: "")
            .map { uidSubject.onNext(it) }
            .ignoreElement()
    }

    /**
     * Like getUid, this captures ecMemberId at call time and yields an empty string when no
     * linkage is cached.
     */
    override fun getEcMemberId(): Single<String> {
        val result = linkageState.linkageResult
        return Single.just(result?.ecMemberId ?: "")
    }

    /**
     * hide() keeps callers from casting the observables back to subjects and emitting into them.
     */
    override fun uidObservable(): Observable<String> = uidSubject.hide()

    override fun mergeNotifyObservable(): Observable<Triple<String, List<String>, String>> = mergeNotifySubject.hide()

    override fun payStatusObservable(): Observable<LINKAGE> = payStatusSubject.hide()

    override fun linkageObservable(): Observable<LINKAGE> = linkageSubject.hide()

    private fun handleLinkage(result: Result<SPAResponseT<List<AccountLinkageResultSpa>>>): Completable {
        // A missing response or any status but 200 becomes an error from scheduler.toThrowable,
        // and nothing is emitted or cached.
        val code = result.response()?.code()
        if (code == null || code != 200) {
            return Completable.error(scheduler.toThrowable(result))
        }
        val spaResults = result.response()?.body()?.result
        // A web channel account means the member is linked
        val linked = spaResults
            ?.filter {
                it.channelKey == ChannelKey.GDS_JP || it.channelKey == ChannelKey.PLST ||
                    it.channelKey == ChannelKey.UQDW_US || it.channelKey == ChannelKey.UQLK_KR ||
                    it.channelKey == featureFlags.get()?.let { region -> ChannelKey.isEUChannelKey(region) }
            }
            ?.map {
                AccountLinkageResult(
                    it.sub, it.accountEmail, it.createTimestamp, it.updateTimestamp,
                    it.uid, it.memberId, null, null
                )
            }
            ?.firstOrNull()
        // A linked result is marked both linked and non-dirty in the holder, and the uid is
        // emitted only when the server sent one.
        if (linked != null) {
            linkageSubject.onNext(linkageMapper.convert(Pair(true, linked)))
            linked.uid?.let { uidSubject.onNext(it) }
            return linkageState.update(false, true, linked)
        }
        // Otherwise only the app channel account's uid is kept
        val unlinked = spaResults
            ?.filter {
                it.channelKey == ChannelKey.UQAPP_JP || it.channelKey == ChannelKey.PLAPP_JP ||
                    it.channelKey == ChannelKey.UQAPP_US || it.channelKey == ChannelKey.UQAPP_KR ||
                    it.channelKey == featureFlags.get()?.let { region -> ChannelKey.isEUChannelKey(region) }
            }
            ?.map { AccountLinkageResult(null, null, null, null, it.uid, null, null, null) }
            ?.firstOrNull()
        // Emits even when no app channel entry exists, so subscribers receive Pair(false, null)
        // instead of silence. Cookies are then synced before the holder is updated.
        linkageSubject.onNext(linkageMapper.convert(Pair(false, unlinked)))
        unlinked?.uid?.let { uidSubject.onNext(it) }
        return cookieHandler.sync().andThen(linkageState.update(false, false, unlinked))
    }

    private fun handlePayStatus(result: Result<SPAResponseT<AccountLinkageWithPayInfoResult>>): Completable {
        val response = result.response()
        val code = response?.code()
        // Errors go to the returned Completable, not to payStatusSubject, so its subscribers see
        // nothing for a failed check.
        if (code == null || code != 200) {
            // A 401 whose SPA error code is 200 counts as not linked
            if (code == 401 && spaErrorCode(response) == 200) {
                payStatusSubject.onNext(linkageMapper.convert(Pair(false, null)))
                return cookieHandler.sync()
            }
            return Completable.error(scheduler.toThrowable(result))
        }
        val payInfo = response?.body()?.result
        // A 200 with a result is stored as linked and dirty. A 200 with an empty result is
        // published as not linked, only cookies are synced, and the holder is left unchanged.
        return if (payInfo != null) {
            val linkage = AccountLinkageResult(
                payInfo.sub, null, null, null, null, payInfo.ecMemberId,
                payInfo.deviceId, payInfo.payStatus?.text
            )
            payStatusSubject.onNext(linkageMapper.convert(Pair(true, linkage)))
            linkageState.update(true, true, linkage)
        } else {
            payStatusSubject.onNext(linkageMapper.convert(Pair(false, null)))
            cookieHandler.sync()
        }
    }

    /**
     * Yields 0 for a missing or successful response, and also when the error body is absent or has
     * no error code. Reading errorBody().string() consumes that body.
     */
    private fun spaErrorCode(response: Response<*>?): Int {
        if (response == null || response.isSuccessful) {
            return 0
        }
        val errorResponse: SpaErrorResponse? = Gson().fromJson(response.errorBody()?.string(), SpaErrorResponse::class.java)
        return errorResponse?.error?.code ?: 0
    }

    private fun handleWebViewSession(result: Result<*>, redirectUrl: String): Completable {
        val response = result.response()
        if (result.error() != null || response == null) {
            return Completable.error(scheduler.toThrowable(result))
        }
        val raw = response.raw()
        val code = raw.code
        // Only 302 and 303 redirects count as success. A 200 or a 307 from the session endpoint
        // becomes an error.
        if (code != 302 && code != 303) {
            return Completable.error(scheduler.toThrowable(result))
        }
        val headers = raw.headers.toMultimap()
        val location = headers["Location"]?.first() ?: ""
        val cookies = headers["Set-Cookie"] ?: emptyList()
        // The merge flag is the first attribute of its cookie
        val isMerged = cookies.any { it.split(";").firstOrNull() == "mergeNotifyFlag=merged" }
        // The redirect, cookies and location are emitted whether or not a merge happened. The
        // holder changes only for a merged account.
        mergeNotifySubject.onNext(Triple(redirectUrl, cookies, location))
        val resetLinkage = if (isMerged) {
            Completable.fromAction { linkageState.dirty = false }
        } else {
            Completable.complete()
        }
        val clearLinkage = if (isMerged) {
            Completable.fromAction { linkageState.linkageResult = null }
        } else {
            Completable.complete()
        }
        // On a merge, dirty is cleared first and then the cached linkageResult is dropped, so the
        // next fetchLinkageState call for a logged-in user requests fresh state.
        return resetLinkage.andThen(clearLinkage)
    }
}
