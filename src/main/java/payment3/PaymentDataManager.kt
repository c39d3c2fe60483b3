/*
 * Splits the wallet's state three ways. Persistent flags and ids sit in the PREFS_NAME preferences
 * reached through PaymentLocalStorage. Transient state sits in fields and Rx subjects, and server
 * work goes through PaymentService's api with the session's region and locale. Setters mostly
 * store first and push to the matching subject after. Most Completable and Single members are
 * deferred and do nothing until subscribed. Many members are aliases of one implementation, such
 * as the pay-status readers of currentPayStatus and the reload variants of reload.
 */
package payment3

import android.content.Context
import android.net.ConnectivityManager
import app.action.AccountPrefs
import app.devices.auth.AuthStateSource
import app.domain.DefaultPaymentMethod
import app.domain.DeviceIdStatus
import app.domain.PaymentMethod
import app.domain.PaymentMethodList
import app.domain.ProvisionState
import app.domain.RegistrationStatus
import app.domain.BankInfo
import app.payment.ActivationData
import app.payment.BankResult
import app.payment.BankType
import app.payment.AccountOtaTokenResult
import app.payment.PayRemoteConfigEntity
import app.payment.PromotionResult
import com.quamenix.data.common.entity.SPAResponseT
import app.payment.cvv.AccountSelection
import app.payment2.ApiClient
import app.payment2.ScreenController
import io.reactivex.Completable
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto
import jp.cyvotec.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import jp.cyvotec.sppay.sdk.api.account.token.CSPAccountOTATokenRequest
import jp.cyvotec.sppay.sdk.factory.CSPApiFactory
import payment.AccountResult
import payment.RegistrationRequest
import retrofit2.HttpException
import timber.log.Timber

/**
 * Holds the wallet's state for the app: the pay status, SMS check and default card kept in the
 * wallet's preferences, the streams the screens watch, and the calls to the wallet's server.
 */
class PaymentDataManager(
    context: Context,
    val authState: AuthStateSource,
    val service: PaymentService,
    @JvmField val screenController: ScreenController
) {

    /**
     * Each new manager replaces PaymentLocalStorage.instance with its own storage, so the static
     * reaches the storage of the manager built last.
     */
    @JvmField val local = PaymentLocalStorage().also {
        it.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        PaymentLocalStorage.instance = it
    }
    /**
     * Reuses ApiClient.instance when it is set; otherwise it creates one and stores it there, so
     * later managers share that client.
     */
    val cspHelper: ApiClient = ApiClient.instance ?: ApiClient().also { ApiClient.instance = it }
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Cleared by reload(true), clearLocal and a refused OTA token request.
     */
    val cache = TokenCache()

    /**
     * A behavior subject, so a new subscriber gets the last accounts at once.
     * refreshPaymentAccounts feeds it, and paymentMethods and the card list read it.
     */
    val accountsSubject: BehaviorSubject<AccountResult> = BehaviorSubject.create()
    val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Gets each failure of refreshPaymentAccounts; as a publish subject it reaches only those
     * subscribed when the failure occurs.
     */
    val accountErrorSubject: PublishSubject<Throwable> = PublishSubject.create()
    val defaultCardMethodSubject: BehaviorSubject<DefaultPaymentMethod> = BehaviorSubject.create()
    val selectedPaymentMethodSubject: BehaviorSubject<PaymentMethod> = BehaviorSubject.create()
    /**
     * Fed by setDefaultCard only when its notify flag is set.
     */
    @JvmField val defaultCardSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val failureSubject: PublishSubject<AccountSelection> = PublishSubject.create()
    val failureTypeSubject: PublishSubject<AccountSelection> = PublishSubject.create()
    /**
     * The same subject as failureTypeSubject, not a second stream.
     */
    val failureTypeEvent: PublishSubject<AccountSelection> get() = failureTypeSubject
    @JvmField val paymentErrorSubject: PublishSubject<AccountSelection> = PublishSubject.create()
    /**
     * Fed by updatePayStatus and loadInitialData; payStatusStream reads it.
     */
    @JvmField val paymentFeatureSubject: BehaviorSubject<ProvisionState> = BehaviorSubject.create()
    @JvmField val blockRegistrationSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    @JvmField val deviceIdRegisteredSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Fed by setSmsAuthCompleted and refreshSmsAuthState, both with the value stored in
     * preferences.
     */
    @JvmField val smsAuthSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val qrCodeUnlockedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Pushed only by loadInitialData; assigning memberId stores the value without pushing it.
     */
    val memberIdSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Carries each reload's force flag; reload, register, and clearPaymentInfo with notify set all
     * push here.
     */
    val reloadSubject: PublishSubject<Boolean> = PublishSubject.create()
    val openLandingSubject: PublishSubject<Boolean> = PublishSubject.create()
    /** The account's signed-in state, as the wallet's verification screen watches it. */
    val loginSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /** The account's stored sign-in: the same preferences the app's AccountPrefs is built on. */
    val accountPreferences = AccountPrefs(context.getSharedPreferences("account_data", Context.MODE_PRIVATE))
    /**
     * A behavior subject, so a screen subscribing after the coupon request still gets its last
     * result.
     */
    val promotionSubject: BehaviorSubject<SPAResponseT<PromotionResult>> = BehaviorSubject.create()
    val blockedSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Starts at false; setLoading pushes each change.
     */
    val updatingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val linkSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Both updatePaymentEnabled and setEnabled push here, but only the former stores the value.
     */
    val enabledUpdates: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Starts at true before anything is pushed.
     */
    val resendEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * Fed by fetchBanks; getBanks takes the one value present right after its fetch.
     */
    val banksRelay: BehaviorSubject<BankResult> = BehaviorSubject.create()
    /** Whether the last bank list fetched was empty (the bank form then can't offer a bank). */
    val bankListEmpty: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Fixed defaults until retrieveConfig runs; requestRegistrationCoupon reads payPromotionState
     * from it.
     */
    var payConfig = PayRemoteConfigEntity(null, false, true, true)
    /** The wallet's remote settings, as the payment lists read them. */
    val dependencies: PayRemoteConfigEntity get() = payConfig

    /**
     * Renamed on the JVM because the property's default getter name, isRegistered, would clash
     * with the isRegistered() function below.
     */
    @get:JvmName("getRegisteredFlag")
    @set:JvmName("setRegisteredFlag")
    var isRegistered = false
    @JvmField var isRegisteringDeviceId = false
    /** Set while a new registration is held back; a tap on the unregistered pay card clears it. */
    var isRegistrationBlocked = false
    /** The registration's progress as the pay card shows it; false ends it. */
    val registrationStatus: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Kept in step with the stored default id by setDefaultCard; registerPaymentMethod reports it
     * with each new method.
     */
    @JvmField var hasDefaultCard = false
    var pendingLink = false
    var sub: String? = null
    var ecMemberId: String? = null
    var pushToken: String? = null
    /** The SMS sign-in's outcome, as its task's listener (AuthCompleteListener, kind 1) hands it on. */
    @JvmField val successRelay = PublishSubject.create<app.events.AnalyticsEvent>()
    @JvmField val errorRelay = PublishSubject.create<Exception>()
    @JvmField val invalidCodeRelay = PublishSubject.create<app.events.AnalyticsEvent>()
    @JvmField val failureRelay = PublishSubject.create<Exception>()
    /**
     * Set by setPaymentData and setRegistrationData; currentRegistration and paymentState read it.
     */
    var registeredMethod: PaymentMethod? = null

    /**
     * Each payment method whose registration went through: whether a default card was set before it, and the new
     * method's designated code (the key the default is stored under). The pay screen then offers it as the default one.
     */
    val registeredPaymentCard: PublishSubject<Pair<Boolean, String>> = PublishSubject.create()
    var isEnabled: Boolean
        get() = local.sharedPreferences.getBoolean(KEY_PAYMENT_ENABLED, false)
        /**
         * Named putEnabled on the JVM because the default setter name would clash with the
         * setEnabled function. apply() updates the in-memory preferences at once and writes to
         * disk later.
         */
        @JvmName("putEnabled") set(value) = local.sharedPreferences.edit().putBoolean(KEY_PAYMENT_ENABLED, value).apply()

    /**
     * An absent value reads as empty; isMemberInfoUpdated treats any non-empty value as updated.
     */
    var memberId: String
        get() = local.sharedPreferences.getString(KEY_MEMBER_ID, "") ?: ""
        set(value) = local.sharedPreferences.edit().putString(KEY_MEMBER_ID, value).apply()
    val accountId: String get() = local.sharedPreferences.getString(KEY_ACCOUNT_ID, "") ?: ""

    fun qrKey(): String = local.sharedPreferences.getString(KEY_QR_KEY, "") ?: ""

    fun qrToken(): String = local.sharedPreferences.getString(KEY_QR_TOKEN, "") ?: ""

    /** The stored pay status; nothing stored reads as UNREGISTERED. */
    fun currentPayStatus(): ProvisionState = ProvisionState.fromText(local.payStatus)

    /**
     * This and the next four make the same read as currentPayStatus, each going back to
     * preferences.
     */
    fun currentProvisionState(): ProvisionState = currentPayStatus()

    fun currentState(): ProvisionState = currentPayStatus()

    fun deviceStatus(): ProvisionState = currentPayStatus()

    fun getPaymentStatus(): ProvisionState = currentPayStatus()

    fun getStatus(): ProvisionState = currentPayStatus()

    /**
     * getPaymentWithScanPayStatus returns this same stored text.
     */
    fun analyticsPaymentStatus(): String =
        local.sharedPreferences.getString(KEY_ANALYTICS_STATUS, "") ?: ""

    fun getPaymentWithScanPayStatus(): String = analyticsPaymentStatus()

    /**
     * Any stored status other than unregistered counts as registered.
     */
    fun isPaymentRegistered(): Boolean = !currentPayStatus().isUnregistered()

    /**
     * The in-memory flag or the stored status: after setRegistrationComplete(false) this still
     * answers true while the stored status is registered.
     */
    fun isRegistered(): Boolean = isRegistered || isPaymentRegistered()

    /**
     * Both must hold: the SMS check is done and the pay status is registered.
     */
    fun isOnboardingDone(): Boolean = isSmsAuthCompleted() && isPaymentRegistered()

    fun isLinked(): Boolean = local.sharedPreferences.getBoolean(KEY_LINKED, false)

    fun setLinked(linked: Boolean) {
        local.sharedPreferences.edit().putBoolean(KEY_LINKED, linked).apply()
    }

    fun isPaymentEnabled(): Boolean = isEnabled

    fun updatePaymentEnabled(enabled: Boolean) {
        // Stored before it is pushed, so a watcher that reads isEnabled on the push sees the new
        // value.
        isEnabled = enabled
        enabledUpdates.onNext(enabled)
    }

    fun isSmsAuthCompleted(): Boolean = local.sharedPreferences.getBoolean(KEY_SMS_AUTH_COMPLETED, false)

    fun setSmsAuthCompleted(completed: Boolean) {
        local.sharedPreferences.edit().putBoolean(KEY_SMS_AUTH_COMPLETED, completed).apply()
        // Pushed after storing, so isSmsAuthCompleted already answers the new value.
        smsAuthSubject.onNext(completed)
    }

    fun refreshSmsAuthState() {
        // Re-pushes the stored value without changing it.
        smsAuthSubject.onNext(isSmsAuthCompleted())
    }

    fun setSmsAuthRequired(required: Boolean) {
        local.sharedPreferences.edit().putBoolean(KEY_SMS_AUTH_REQUIRED, required).apply()
    }

    fun setAuthFailed(failed: Boolean) {
        local.sharedPreferences.edit().putBoolean(KEY_AUTH_FAILED, failed).apply()
    }

    fun isMemberInfoUpdated(): Boolean = memberId.isNotEmpty()

    fun setRegistrationComplete(complete: Boolean) {
        // Memory only: a new manager starts with false, and then the stored pay status alone
        // decides isRegistered().
        isRegistered = complete
    }

    /** Errors reach the screens only while the wallet is registered on this device. */
    fun shouldEmitErrors(): Boolean = isPaymentRegistered()

    /**
     * Memory only, so it is null again for each new manager.
     */
    private var deviceIdState: DeviceIdStatus? = null

    /** What became of the wallet's device id at the last registration or login; null when nothing happened to it. */
    fun getDeviceIdStatus(): DeviceIdStatus? = deviceIdState

    fun setDeviceIdStatus(status: DeviceIdStatus?) {
        deviceIdState = status
    }

    /**
     * Starts with the stored status, then the subject's values, and drops repeats. The subject
     * replays its last value on subscribe, and when that equals the stored one, only one value
     * comes out.
     */
    fun payStatusStream(): Observable<ProvisionState> =
        paymentFeatureSubject.hide().startWith(currentPayStatus()).distinctUntilChanged()

    /** Stores the pay status and tells the watchers; blocked and disabled stay until the server says otherwise. */
    fun updatePayStatus(state: ProvisionState): Completable = Completable.fromAction {
        // Nothing runs until subscribed; savePayStatus is called before the push, in that order.
        local.savePayStatus(state.text)
        paymentFeatureSubject.onNext(state)
    }

    /**
     * updateProvision and updateProvisionState are plain aliases. provisionSync stores whatever
     * currentPayStatus().moveNext gives, not the passed state itself.
     */
    fun updateProvision(state: ProvisionState): Completable = updatePayStatus(state)

    fun updateProvisionState(state: ProvisionState): Completable = updatePayStatus(state)

    /** Moves the stored pay status on to [state]; a member without one leaves it as it is. */
    fun provisionSync(state: ProvisionState?): Completable =
        if (state == null) Completable.complete() else updatePayStatus(currentPayStatus().moveNext(state))

    /** The wallet's device id that the account's pay info registered last; empty before any. */
    fun getDeviceId(): String = local.sharedPreferences.getString(KEY_DEVICE_ID, "") ?: ""

    /** Stores the account's pay info: its device id (read back by [getDeviceId]) and its pay status. */
    fun registerPayInfo(payInfo: Pair<String, String?>): Completable = Completable.fromAction {
        // The device id is stored on subscription. The status update is built now but is also
        // deferred, and it is skipped when no status is given.
        local.sharedPreferences.edit().putString(KEY_DEVICE_ID, payInfo.first).apply()
    }.andThen(payInfo.second?.let { updatePayStatus(ProvisionState.fromText(it)) } ?: Completable.complete())

    /**
     * Deferred: the flag is stored only on subscription.
     */
    fun updateLinkage(linked: Boolean): Completable = Completable.fromAction { setLinked(linked) }

    /** Stores the default card id (an empty id removes it) and tells the watchers. */
    fun setDefaultCard(cardId: String, notify: Boolean): Completable = Completable.fromAction {
        local.sharedPreferences.edit().putString(KEY_DESIGNATED_ID, cardId).apply()
        // Follows the stored id: any non-empty id makes it true, so it stays in step with
        // defaultCardId().
        hasDefaultCard = cardId.isNotEmpty()
        // With notify false the id is stored, but watchers keep the old value.
        if (notify) defaultCardSubject.onNext(cardId)
    }

    /**
     * putDefaultCardId and updateDefaultPaymentMethod are plain aliases of setDefaultCard.
     */
    fun putDefaultCardId(cardId: String, notify: Boolean): Completable = setDefaultCard(cardId, notify)

    fun updateDefaultPaymentMethod(cardId: String, notify: Boolean): Completable = setDefaultCard(cardId, notify)

    fun defaultCardId(): String = local.sharedPreferences.getString(KEY_DESIGNATED_ID, "") ?: ""

    /** The registered methods in the order the list shows them, the default one marked selected. */
    fun paymentMethods(): Observable<PaymentMethodList> =
        accountsSubject.hide().map { PaymentMethodList(it, defaultCardId()) }

    /** With no registered method, one empty card (no id) stands for it, as the pay card's unregistered and not-set modes read it. */
    fun paymentMethodStream(includeUnselected: Boolean): Observable<PaymentMethod> =
        paymentMethods().flatMap { list ->
            val methods = if (includeUnselected) list.paymentMethods else list.paymentMethods.filter { it.selected }
            // Emits methods one by one. With includeUnselected false only selected ones pass, and
            // if none is selected the empty card is emitted instead; for example, three methods
            // with none selected give one empty card.
            Observable.fromIterable(methods.ifEmpty { listOf(app.domain.CreditCard()) })
        }

    fun loadInitialData(): Completable = Completable.fromAction {
        // Pushes the stored SMS state, pay status and member id in turn, so subjects created
        // without a value get the persisted ones.
        refreshSmsAuthState()
        paymentFeatureSubject.onNext(currentPayStatus())
        memberIdSubject.onNext(memberId)
    }

    /**
     * Fetches the registered payment options from the wallet's server and hands them to the watchers; a failed call goes
     * to accountErrorSubject and to [PaymentAccountsErrorHandler], which hands on an empty list.
     */
    fun refreshPaymentAccounts(): Completable =
        service.api.getPaymentOptions(service.session.getRegion(), service.session.getLocale())
            .map { response -> response.body()?.result ?: throw HttpException(response) }
            .doOnSuccess { accountsSubject.onNext(it) }
            .doOnError { accountErrorSubject.onNext(it); PaymentAccountsErrorHandler(this)(it) }
            .ignoreElement()

    /** Fetches the bank list from the wallet's server for the bank selection screen. */
    fun fetchBanks(): Completable =
        service.api.getBanks(service.session.getRegion(), service.session.getLocale(), true)
            .map { response -> response.body()?.result ?: throw HttpException(response) }
            .doOnSuccess { banksRelay.onNext(it); bankListEmpty.onNext(it.banks.isNullOrEmpty()) }
            .ignoreElement()

    /** Removes a registered payment method from the wallet on the server; [code] is the method's registered code. */
    fun requestToken(type: app.domain.BankType, code: String, httpFailure: Boolean): Single<Boolean> =
        service.api.deleteUqpayOption(service.session.getRegion(), service.session.getLocale(), type.name.replace("_", ""), code, httpFailure)
            .toSingleDefault(true)

    /** Activates a payment option on the wallet's server with what the payment provider gave for it. */
    fun registerPaymentMethod(data: ActivationData, httpFailure: Boolean): Completable =
        service.api.activateUqpayOption(service.session.getRegion(), service.session.getLocale(), data, httpFailure)
            .doOnComplete { registeredPaymentCard.onNext(hasDefaultCard to (data.paymentCreditCardInformation?.storecardDesignatedCode
                ?: data.registeredBankAccountInformation?.registeredBankAccountCode).orEmpty()) }

    /**
     * Alias of registerPaymentMethod(data, httpFailure). Once the server call completes, that
     * pushes hasDefaultCard as it is then, with the card's designated code, else the bank account
     * code, else an empty string.
     */
    fun activatePaymentOption(data: ActivationData, httpFailure: Boolean): Completable = registerPaymentMethod(data, httpFailure)

    /** Registers a payment method of [type] on the wallet's server ([token]: what its provider gave, if any); the answer carries the method's new code. */
    fun registerPaymentMethod(type: app.domain.BankType, token: String?, httpFailure: Boolean): Single<app.payment.Registration> =
        service.api.registerUqpayOption(service.session.getRegion(), service.session.getLocale(), RegistrationRequest(type.name, token), httpFailure)
            .map { result -> result.error()?.let { throw it }; result.response()!!.let { it.body() ?: throw HttpException(it) } }

    /**
     * Registers with type CREDIT_CARD and no token. A transport error in the result is rethrown,
     * and a response without a body fails with HttpException.
     */
    fun registerCreditCard(httpFailure: Boolean): Single<app.payment.Registration> =
        registerPaymentMethod(app.domain.BankType.CREDIT_CARD, null, httpFailure)

    /** Registers a card with the payment SDK (3-D Secure through [delegate]) once it holds the customer [accessToken]. */
    fun registerCard(cardNumber: String, expiry: String, securityCode: String, nameOnCard: String, accessToken: String,
                     delegate: jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate): Single<app.payment.CreditCardRegistrationResult> =
        cspHelper.getToken(accessToken).flatMap { CardRegisterAction(this, cardNumber, expiry, securityCode, nameOnCard, delegate)(it) as Single<*> }
            .map { it as app.payment.CreditCardRegistrationResult }

    /** Asks the wallet's server for the payment token of a d払い registration, given the carrier's [accessToken]. */
    fun requestPaymentToken(accessToken: String, httpFailure: Boolean): Single<PaymentTokenResponse> =
        service.api.requestDPayToken(service.session.getRegion(), service.session.getLocale(), RegistrationRequest("D_PAY", accessToken), httpFailure)
            .map { response -> response.body() ?: throw HttpException(response) }

    /**
     * Gets the wallet's customer access token for the device [deviceId] from the server and hands it to the
     * payment SDK, which a card registration needs first.
     */
    fun requestRegistration(deviceId: String): Single<app.payment.CyvotecResultBase> =
        service.api.getAccessToken(service.session.getRegion(), service.session.getLocale(), deviceId)
            .map { response -> response.body()?.result?.customerAccessToken ?: throw HttpException(response) }
            .doOnSuccess { customerAccessToken = it }
            .flatMap { token -> cspHelper.getToken(token) }

    /**
     * Loads the wallet's remote settings into [payConfig]. No remote settings service is part of this build,
     * so nothing is fetched and the settings' defaults stand, as [SetCreditStateHandler] sets them for a
     * missing config.
     */
    fun retrieveConfig(): Completable = Completable.fromAction { SetCreditStateHandler(this).invoke(null) }

    /** Replaces what became of the device id ([getDeviceIdStatus]); null clears it. */
    fun updateState(status: DeviceIdStatus?) = setDeviceIdStatus(status)

    /** Stores that the member's email address was verified for the wallet. */
    fun setEmailVerified(verified: Boolean) {
        // Only stored; no subject is told.
        local.sharedPreferences.edit().putBoolean(KEY_EMAIL_VERIFIED, verified).apply()
    }

    /** Reloads the registered payment methods from the server, first renewing the access token when [refreshToken] is set. */
    fun refreshPaymentStatus(refreshToken: Boolean): Completable =
        (if (refreshToken) fetchToken(true).ignoreElement() else Completable.complete())
            .andThen(refreshPaymentAccounts())

    /** The same reload, under the names the pay info and linked card actions call it by. */
    fun fetchPaymentInfo(refreshToken: Boolean): Completable = refreshPaymentStatus(refreshToken)

    /**
     * Alias of refreshPaymentStatus: with refreshToken set, fetchToken(true) runs first, and its
     * failure ends the chain before accounts are fetched.
     */
    fun loadLinkedCards(refreshToken: Boolean): Completable = refreshPaymentStatus(refreshToken)

    /** Brings the wallet's state in line after the signed-in account changed: re-reads it and has the screens reload. */
    fun syncPayment(): Completable = loadInitialData().andThen(reload(true))

    /** Set when the user asked to move the wallet off this device (a model change). */
    var unregisterRequested = false

    /**
     * The property form of !isPaymentRegistered(), re-reading preferences on each access.
     */
    val isUnregistered: Boolean get() = currentPayStatus().isUnregistered()

    /** Drops the wallet data kept on this device; [notify] tells the watchers to reload. */
    fun clearPaymentInfo(notify: Boolean): Completable =
        clearLocal().doOnComplete { if (notify) reloadSubject.onNext(true) }

    /** Stores the registration status as the pay status (the two share their text values). */
    fun updateRegistrationStatus(status: RegistrationStatus): Completable =
        updatePayStatus(ProvisionState.fromText(status.value))

    /** The first step of a bank input query: the device's access token. */
    fun queryInputInformation(): Single<String> = fetchAccessToken()

    /** The wallet's customer access token, handed to the payment SDK before a bank query. */
    fun fetchInputInformation(force: Boolean): Single<String> = fetchToken(force)

    /** Whether the member may move a card to pay, as the migration check answers. */
    fun fetchEligibilityState(): Single<app.payment.EligibilityState> = service.fetchEligibilityState()

    /** The payment method registered last on this device, or null when none is. */
    fun currentRegistration(): PaymentMethod? = registeredMethod

    /** Withdraws this device from the wallet on the server; once that succeeds the stored pay status reads unregistered. */
    fun withdraw(): Completable = service.deleteDevice().andThen(updatePayStatus(ProvisionState.UNREGISTERED))

    /**
     * Held in memory only; requestRegistration, fetchToken and saveToken write it, all from the
     * same access-token response field.
     */
    private var customerAccessToken: String? = null

    /** The wallet's customer access token for this device; the one fetched before is kept unless [force] asks for a new one. */
    fun fetchToken(force: Boolean): Single<String> {
        // Read once into a local, so the check and the returned value are the same string.
        val kept = customerAccessToken
        // Unforced, with a kept non-empty token, it answers without a network call; for example,
        // after saveToken succeeds, getAccessToken() returns that token at once.
        if (!force && !kept.isNullOrEmpty()) return Single.just(kept)
        // Otherwise it resolves the device hash first and sends it as the device id of the
        // access-token request.
        return fetchAccessToken()
            .flatMap { deviceId -> service.api.getAccessToken(service.session.getRegion(), service.session.getLocale(), deviceId) }
            .map { response -> response.body()?.result?.customerAccessToken ?: throw HttpException(response) }
            .doOnSuccess { customerAccessToken = it }
    }

    /** Registers a bank account with the wallet SDK (the customer access token is registered before). */
    fun registerBankAccount(
        accountToken: String,
        accountNumber: String?,
        bankCode: String,
        branchCode: String?,
        depositType: String?,
        accountName: String,
        inputInformation: CSPAccountInstantInputInformationQueryResultDto,
        delegate: CSPAccountBankPayDelegate
    ): Single<CSPAccountRegisterResultDto> = cspHelper.RegisterBankAccountCall(
        accountNumber, branchCode, depositType, bankCode, accountName, inputInformation, delegate)

    /**
     * Fetches and keeps the customer access token for the device [deviceId] that a pay-status answer names. A failed
     * fetch keeps nothing, so the registration that follows fetches its own and reports the failure.
     */
    fun saveToken(deviceId: String?): Completable =
        service.api.getAccessToken(service.session.getRegion(), service.session.getLocale(), deviceId.orEmpty())
            .map { response -> response.body()?.result?.customerAccessToken ?: throw HttpException(response) }
            .doOnSuccess { customerAccessToken = it }
            .ignoreElement()
            .onErrorComplete()

    /**
     * A payment method of [type] finished its registration under [code] (a card's or d払い's code, a bank's name):
     * the pay screen reloads to show it.
     */
    fun register(code: String, type: app.domain.BankType) {
        // Logs type and code at debug level; the code is not stored here.
        Timber.d("register : $type $code")
        // Always a forced reload signal, sent straight on the subject, so the token cache is left
        // as it is, unlike reload(true).
        reloadSubject.onNext(true)
    }

    /**
     * saveRegistrationCode only logs and signals a reload, like register.
     */
    fun saveRegistrationCode(code: String, type: app.domain.BankType) = register(code, type)

    /** A device-id state left from an earlier registration, reported instead of registering again. */
    fun pendingResult(): DeviceIdStatus? = getDeviceIdStatus()

    /**
     * pendingResult and pendingDeviceIdStatus both read the in-memory device-id status.
     */
    fun pendingDeviceIdStatus(): DeviceIdStatus? = getDeviceIdStatus()

    /** Starts a registration with the kept customer access token (fetched when there is none). */
    fun startRegistration(): Single<String> = fetchToken(false)

    /**
     * getAccessTokenStream, startRegistration and getAccessToken all call fetchToken(false), so
     * they reuse a kept token.
     */
    fun getAccessTokenStream(): Single<String> = startRegistration()

    fun getAccessToken(): Single<String> = fetchToken(false)

    /** The device's auth state, which the 401 retry of a wallet call refreshes. */
    val devices: AuthStateSource get() = authState

    /** The wallet session: fetch() asks the server for a new customer access token. */
    val sessionStore = SessionStore()

    /**
     * Declared inner, so fetch can call fetchToken on the manager that created this store.
     */
    inner class SessionStore {
        // Forces a new token and discards its value; the manager keeps it for later calls.
        fun fetch(): Completable = fetchToken(true).ignoreElement()
    }

    /** What follows a recovered failure: the wallet's state reloads, forced when [force] is set. */
    fun errorHandler(force: Boolean): Completable = reload(force)

    /**
     * Deferred; force also clears the token cache before the signal goes out, so watchers reacting
     * to it find the cache empty.
     */
    fun reload(force: Boolean): Completable = Completable.fromAction {
        if (force) cache.clear()
        reloadSubject.onNext(force)
    }

    /**
     * refresh and errorHandler are plain aliases of reload.
     */
    fun refresh(force: Boolean): Completable = reload(force)

    /** Reloads the wallet's state as a screen coming back asks; [mode] 3 forces it, as in [updateState]. */
    fun observeState(mode: Int): Completable = reload(mode == 3)

    fun clearLocal(): Completable = Completable.fromAction {
        // Removes every key of the PREFS_NAME file at once, but fields, accountPreferences and
        // subject values keep what they held.
        local.sharedPreferences.edit().clear().apply()
        cache.clear()
    }

    /** Fetches the bank list and gives it once; a bank with no type counts as a local bank. */
    fun getBanks(): Observable<List<BankInfo>> = fetchBanks().andThen(banksRelay.hide().take(1)).map { result ->
        result.banks.orEmpty().map {
            // A null bank list yields an empty list, and each bank's other fields are copied
            // unchanged.
            BankInfo(it.bankType ?: BankType.LOCALBANK, it.bankCode, it.bankName, it.variant, it.regulationUrl)
        }
    }

    /** Asks the payment SDK for the one-time token of the QR code; a refused request drops the cached token table. */
    fun requestAccountOtaToken(accountMethod: String?): Single<AccountOtaTokenResult> = Single.fromCallable {
        // Built and run inside fromCallable, so each subscription makes its own request on the
        // subscribing thread.
        val api = CSPApiFactory.getApi(CSPAccountOTATokenRequest::class.java)
        // accountMethod is set as given, null included.
        api.dto.accountMethod = accountMethod
        // Pairs execute()'s return value with the request's resultDto in one result.
        AccountOtaTokenResult(api.execute(), api.resultDto).also { if (it.isError) cache.clear() }
    }

    /**
     * Blocks on resolveDeviceHash(false) inside fromCallable, so the wait falls on whatever thread
     * subscribes; fetchToken relies on it for the device id.
     */
    fun fetchAccessToken(): Single<String> = Single.fromCallable { authState.resolveDeviceHash(false).blockingGet() }

    /** What the wallet holds now, as the pay screen reads it: the account is the method registered last. */
    val paymentState: PaymentState get() = PaymentState(registeredMethod)

    /**
     * Holds only the method registered last, or null.
     */
    class PaymentState(val account: PaymentMethod?)

    /**
     * Asks the server for the coupon that a registration earns, under the registered method's [code]; once it is
     * issued that is stored, and with [notify] the result goes to the pay screen with the running promotion.
     */
    fun requestRegistrationCoupon(code: String, notify: Boolean): Completable =
        service.api.getCouponPromotion(service.session.getRegion(), service.session.getLocale(), code)
            .map { response -> response.body() ?: throw HttpException(response) }
            .doOnSuccess { response ->
                local.saveRegistrationCouponIssued(true)
                // The reply's promotion is replaced by the configured payPromotionState before any
                // watcher sees it. The issued flag is stored even when notify is false.
                response.result?.promotion = payConfig.payPromotionState
                if (notify) promotionSubject.onNext(response)
            }
            .ignoreElement()

    /** The SMS check's sign-in; its outcomes go out on [authManager]'s events. */
    val authManager = PhoneAuthManager()

    fun signInWithSmsCode(verificationId: String, smsCode: String) = authManager.signIn(verificationId, smsCode)

    fun setPaymentData(data: Any?) {
        // A null or non-PaymentMethod value clears the method, since as? gives null.
        registeredMethod = data as? PaymentMethod
    }

    fun setRegistrationData(data: Any?) = setPaymentData(data)

    fun setLoading(loading: Boolean) {
        updatingSubject.onNext(loading)
    }

    fun setEnabled(enabled: Boolean) {
        // Pushes without storing, unlike updatePaymentEnabled, so isPaymentEnabled() keeps the
        // stored value.
        enabledUpdates.onNext(enabled)
    }

    /** The one-time-token table of the QR code, dropped when a token request fails. */
    class TokenCache {
        var table: Any? = null
        var offset = 0L

        /**
         * Both fields go back to their starting values, null and 0.
         */
        fun clear() {
            table = null
            offset = 0L
        }
    }

    companion object {
        const val PREFS_NAME = "uqpay_payment"
        /**
         * Keys within the PREFS_NAME file; clearLocal removes them all, while accountPreferences
         * lives in a separate file and keeps its keys.
         */
        const val KEY_DESIGNATED_ID = "designated_id"
        const val KEY_ANALYTICS_STATUS = "analytics_payment_stauts"
        const val KEY_PAYMENT_ENABLED = "payment_enabled"
        const val KEY_SMS_AUTH_COMPLETED = "sms_auth_completed"
        const val KEY_SMS_AUTH_REQUIRED = "sms_auth_required"
        const val KEY_AUTH_FAILED = "auth_failed"
        const val KEY_LINKED = "linked"
        const val KEY_MEMBER_ID = "member_id"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_QR_KEY = "qr_key"
        const val KEY_QR_TOKEN = "qr_token"
        const val KEY_EMAIL_VERIFIED = "email_verified"

        /** Reloads the wallet's state; [mode] is the caller's kind of reload (2 forces it). */
        @JvmStatic
        fun loadState(manager: PaymentDataManager, mode: Int): Completable = manager.reload(mode == 2)

        /**
         * Unlike loadState, this subscribes at once and returns nothing, and it forces on mode 3
         * rather than 2, as observeState does; for example, mode 2 here gives an unforced reload.
         */
        @JvmStatic
        fun updateState(manager: PaymentDataManager, mode: Int) {
            manager.reload(mode == 3).subscribe()
        }
    }
}
