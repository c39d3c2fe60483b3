/*
 * Drives the payment card area by merging seven streams into one screen mode. That mode sets the
 * card, QR and status bindings, and the view model emits one-shot events the screen reacts to.
 * initialize must run before paymentCardViewUpdateStream is called, because the stream reads
 * networkObserver, which initialize creates. fetchPaymentAccounts pushes true and later false into
 * loading, and the combined stream turns true into the loading mode. Each emission of the combined
 * stream sets cardInfo and isDefaultCardSet, which loadPaymentQrCode needs before it requests a
 * token and builds the payload in generateQrCode. Subscriptions are kept in the inherited
 * disposables.
 */
package app.paycard

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.domain.CreditCard
import app.domain.PaymentMethod
import app.domain.ProvisionState
import app.payment.PayPromotion
import com.quamenix.data.common.ApiException
import com.quamenix.uqpay.utils.NetworkObserver
import com.google.gson.Gson
import app.payment.cvv.AccountSelection
import common.Event
import app.payment.cvv.PaymentErrorMapper.mapToErrorCode as accountSelectionOf
import errors.ApiErrorConverter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function7
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.payment2.ErrorViewModel
import app.payment2.ScreenController
import payment3.PaymentDataManager
import timber.log.Timber
import util.isConnected

/**
 * The constructor arguments are stored again as the public properties paymentDataManager and
 * paymentCallback further down, and every method here reads those properties.
 */
class PaymentCardViewModel(
    paymentDataManager: PaymentDataManager,
    paymentCallback: ScreenController
) : ErrorViewModel() {

    /** The screen's loading flag; true while a load that this view model started runs. */
    val loading: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()

    /**
     * Pushing true makes the combined stream pick MODE_LOADING ahead of every other case;
     * fetchPaymentAccounts calls this and pushes false in its doFinally.
     */
    fun startLoading() {
        loading.onNext(true)
    }


    /**
     * Stays null until the first linkage value arrives in initialize's subscriber, which then
     * creates it; on that first value no reset or reload runs.
     */
    var linkageStatus: ObservableBoolean? = null

    val openLandingEvent = PublishSubject.create<Boolean>()

    /**
     * Emitted by emitPaymentEvent only when no update is running and the pay status is not
     * blocked.
     */
    val openPaymentScreenEvent = PublishSubject.create<Event>()

    val paymentCardEvent = PublishSubject.create<Event>()

    /**
     * Each QR change is sent here: an empty string first, when the code is cleared or a load
     * starts, then the new payload or fallback text.
     */
    val qrCodeRefresh = PublishSubject.create<String>()
    /**
     * Local copy of the enabled flag; setPaymentEnabled forwards a value to the data manager only
     * when it differs from this one.
     */
    val paymentEnabled = ObservableBoolean(true)

    /**
     * Fed by every emission of the combined stream with the manager's linked flag; initialize
     * compares it with linkageStatus.
     */
    val linkageUpdateEvent = PublishSubject.create<Boolean>()

    /** The card area's message for the current mode; empty when the QR code shows. */
    val statusMessage = ObservableField<String>("")
    val qrVisible = ObservableBoolean(false)
    /** Set while the QR code is blurred because it is locked. */
    val qrCodeUnlock = ObservableBoolean(false)
    /** Set to hide the whole card, keeping its space. */
    @JvmField val contentHidden = ObservableBoolean(false)
    /** Set to hide the member code and the QR code, keeping their space. */
    @JvmField val codeHidden = ObservableBoolean(false)

    /** Loads the payment accounts again, so the card view update stream gives the card's new mode. */
    fun refreshCardView() = fetchPaymentAccounts()

    /** The reference ids the screen handed in on resume, and whether it keeps the mode on a change. */
    val refList = ArrayList<String>()
    var skipModeReset = false

    /**
     * Refills refList in place instead of replacing it, so any holder of the list sees the new
     * ids; order and duplicates are kept as given.
     */
    fun applyRefList(refs: List<String>, skipModeReset: Boolean) {
        refList.clear()
        refList.addAll(refs)
        this.skipModeReset = skipModeReset
    }

    /** True while the pay screen is resumed and showing its card. */
    var isActive = false

    /**
     * A var named isActive already gives the JVM a setActive setter, so this function needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("updateActive")
    fun setActive(active: Boolean) {
        isActive = active
    }

    /** Drops the shown QR code, so the next load builds a new one. */
    fun resetQrCode() {
        // An empty text makes shouldUpdateQrCode true on the next call, so the following
        // loadPaymentQrCode builds a fresh code even without force.
        qrCodeText.set("")
        qrCodeRefresh.onNext("")
    }

    /**
     * Each read builds a new observable, so every subscriber runs its own side effect: each true
     * value force-loads the QR code, and a false value passes on with no load.
     */
    val qrCodeUnlockUpdate: Observable<Boolean>
        get() {
            return paymentDataManager.qrCodeUnlockedSubject.hide()
                .doOnNext { unlocked ->
                    if (unlocked) {
                        loadPaymentQrCode(true)
                    }
                }
        }

    /** Makes the card [id] the one to pay with, as [setDefaultCard] does. */
    fun registerCardId(id: String) = setDefaultCard(id)

    /**
     * After the manager stores the new default, accounts are loaded again on the main thread, so
     * the combined stream emits the new card and mode.
     */
    fun setDefaultCard(defaultCardId: String) {
        paymentDataManager.setDefaultCard(defaultCardId, true)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe { fetchPaymentAccounts() }
            .addTo(disposables)
    }

    /**
     * Example: going from true to false updates the manager; setting false again when it is
     * already false changes nothing there.
     */
    fun setPaymentEnabled(enabled: Boolean) {
        val prevEnabled = paymentEnabled.get()
        paymentEnabled.set(enabled)
        if (prevEnabled != enabled) {
            paymentDataManager.updatePaymentEnabled(enabled)
        }
    }

    /**
     * prevEnabled is the old SMS flag. When not on the landing screen, the manager's
     * payment-enabled value is flipped if the SMS flag changed or the local paymentEnabled equals
     * the manager's value. Example: the flag was false, enabled is true, and isLanding is false,
     * so the manager's value is inverted. A false enabled also clears the manager's SMS
     * completion.
     */
    fun handlePaymentEnabledChanged(enabled: Boolean, isLanding: Boolean) {
        val prevEnabled = smsAuthCompleted.get()
        smsAuthCompleted.set(enabled)

        val prevPayDone = paymentDataManager.isPaymentEnabled()
        if (isLanding.not() && (prevEnabled != enabled || paymentEnabled.get() == prevPayDone)) {
            paymentDataManager.updatePaymentEnabled(prevPayDone.not())
        }
        if (enabled.not()) {
            paymentDataManager.setSmsAuthCompleted(false)
        }
    }

    /**
     * The last pay status seen by the combined stream, written on each of its emissions.
     */
    var payStatus: ProvisionState? = null
    /**
     * Holds the full payload, the member id fallback, or "0" when no member id exists.
     */
    val qrCodeText = ObservableField<String>("")

    /**
     * Created in initialize; reading it earlier throws UninitializedPropertyAccessException, which
     * is why the combined stream must be built after initialize.
     */
    lateinit var networkObserver: NetworkObserver

    /**
     * Starts from the manager's member id; observeMemberId replaces it with later non-blank
     * values.
     */
    val memberId = ObservableField<String>(paymentDataManager.memberId)
    /**
     * Both branches of shouldUpdateQrCode need this to be false, so no second token request starts
     * while one is running.
     */
    val qrCodeLoading = ObservableBoolean(false)

    /**
     * Each combined-stream emission appends its payment method, repeats included;
     * fetchPaymentAccounts empties the list before each reload.
     */
    val paymentAccounts: ArrayList<Any> = ArrayList()

    val cardInfo = ObservableField<PaymentMethod>()

    /** The shown card, as the card view's binding reads it. */
    @JvmField val card: ObservableField<PaymentMethod> = cardInfo

    /**
     * False until the combined stream first emits; until then loadPaymentQrCode does nothing. The
     * code shown only ever sets it to true.
     */
    var isDefaultCardSet: Boolean = false

    /**
     * Public copy of the constructor argument; every stream and request in this class goes through
     * it.
     */
    val paymentDataManager = paymentDataManager

    val paymentCallback = paymentCallback

    /**
     * Mirrors the manager's updatingSubject; emitPaymentEvent checks it before the blocked state.
     */
    val isUpdating = ObservableBoolean(false)
    /**
     * Set only by handlePaymentEnabledChanged; the combined stream uses its own smsAuthSubject
     * value instead of this field.
     */
    val smsAuthCompleted = ObservableBoolean(false)
    val isCardSelected = ObservableBoolean(false)

    var isRefreshing: Boolean = false
    /**
     * Fires on each generateQrCode call, including calls that return the member id fallback.
     */
    val qrCodeGenerateEvent = PublishSubject.create<Event>()
    /**
     * Fires once for each change of the manager's reload flag from false to true.
     */
    val reloadEvent = PublishSubject.create<Event>()
    val showError = ObservableBoolean(false)
    val showLoading = ObservableBoolean(false)
    val showDone = ObservableBoolean(true)
    val showContent = ObservableBoolean(false)
    val showEmpty = ObservableBoolean(false)
    val showRetry = ObservableBoolean(false)
    val cardBrand = ObservableField<String>("")

    /** The promotion whose registration coupon was issued; the screen shows the coupon dialog with its image. */
    val accountEvent = PublishSubject.create<PayPromotion>()
    /**
     * Emitted by emitPaymentEvent instead of opening the payment screen while an update runs.
     */
    val showCardScreenEvent = PublishSubject.create<Event>()
    /** True while the wallet is blocked: the screen shows the blocked overlay at full brightness. */
    val showBlockedEvent = PublishSubject.create<Boolean>()
    /** The payment screen's brightness button: whether full brightness is on, and each tap with the value it had. */
    @JvmField
    val brightnessEnabled = ObservableBoolean(false)
    @JvmField
    val brightnessToggleClicks = subjects.StateSubject<Boolean>()
    /** The card and the brightness button are raised together; the button can be hidden. */
    @JvmField
    val cardElevated = ObservableBoolean(false)
    @JvmField
    val brightnessButtonHidden = ObservableBoolean(false)
    /**
     * Starts in the loading mode and is overwritten by each combined-stream emission;
     * generateQrCode builds a full payload only in MODE_QR.
     */
    val viewMode: ObservableField<PaymentScreenMode> = ObservableField<PaymentScreenMode>(PaymentScreenMode.MODE_LOADING)

    /** The card view's current mode, as the pay card's tap handler reads it. */
    val cardViewMode = CardViewMode()

    /**
     * Being an inner class, mode reads viewMode on each access, so callers always see the current
     * mode rather than a copy.
     */
    inner class CardViewMode {
        val mode: PaymentScreenMode? get() = viewMode.get()
    }

    /** The SMS check is asked for again (the card area's SMS button): the screen opens the onboarding's SMS page. */
    val refreshEvent = PublishSubject.create<Event>()

    /** The QR code is locked behind the device's biometric check (the card area's unlock button). */
    val biometricAuthEvent = PublishSubject.create<Event>()

    /** The retry button of an error mode was tapped: the screen shows the payment error dialog. */
    val showRetryEvent = PublishSubject.create<Event>()

    /** False while the blocked overlay is shown, so the card area takes no taps. */
    val isProcessing = ObservableBoolean(true)

    /**
     * The manager's openLandingSubject is split in initialize: true emits this event, false emits
     * landingClosedEvent.
     */
    val landingOpenedEvent = PublishSubject.create<Event>()
    val landingClosedEvent = PublishSubject.create<Event>()

    /**
     * Only loading, done and retry have defaults. Example: updateViewState(true) shows the content
     * and the retry button and hides the loading and done views.
     */
    fun updateViewState(content: Boolean, loading: Boolean = false, done: Boolean = false, retry: Boolean = true) {
        showContent.set(content)
        showLoading.set(loading)
        showDone.set(done)
        showRetry.set(retry)
    }

    /**
     * The order of cases decides priority: a running update wins over a blocked status, so a
     * blocked wallet that is updating still gets the card screen event.
     */
    fun emitPaymentEvent() {
        when {
            isUpdating.get() -> {
                showCardScreenEvent.onNext(Event)
            }

            paymentDataManager.currentPayStatus().isBlocked() -> {
                showBlockedEvent.onNext(true)
            }

            else -> {
                openPaymentScreenEvent.onNext(Event)
            }
        }
    }

    /**
     * combineLatest emits only after all seven sources have emitted once. loading, failureType and
     * accountError get start values here, so the first mode waits on payment methods, pay status,
     * SMS auth and network. After that, any new value from any source recomputes the mode from the
     * latest of all seven.
     */
    fun paymentCardViewUpdateStream(): Observable<Pair<PaymentScreenMode, Int?>> = Observable.combineLatest(
        paymentDataManager.paymentMethodStream(false)
            .map { paymentMethod: PaymentMethod -> paymentMethod.also { paymentAccounts.add(it) } }
            .doOnError { loading.onNext(false) },
        loading.hide().startWith(false),
        paymentDataManager.payStatusStream(),
        paymentDataManager.smsAuthSubject.hide(),
        networkObserver.networkStream.hide(),
        paymentDataManager.failureTypeSubject.hide().startWith(AccountSelection.DEFAULT),
        paymentDataManager.accountErrorSubject.hide().startWith(Throwable("")),
        Function7 { paymentMethodData: PaymentMethod,
            loading: Boolean,
            payStatus: ProvisionState,
            smsAuthCompleted: Boolean,
            isConnected: Boolean,
            failureType: AccountSelection,
            accountError: Throwable ->

            Timber.d("===================================================")
            Timber.d("PaymentCardViewModel cardViewUpdateStream card = " + paymentMethodData.code)
            Timber.d("PaymentCardViewModel cardViewUpdateStream loading = $loading")
            Timber.d("PaymentCardViewModel cardViewUpdateStream payStatus = $payStatus")
            Timber.d("PaymentCardViewModel cardViewUpdateStream smsAuthCompleted = $smsAuthCompleted")
            Timber.d("PaymentCardViewModel cardViewUpdateStream linkageStatus = ${linkageStatus?.get()}")
            Timber.d("PaymentCardViewModel cardViewUpdateStream isConnected = $isConnected")
            Timber.d("PaymentCardViewModel cardViewUpdateStream failureType = $failureType")
            Timber.d("PaymentCardViewModel cardViewUpdateStream accountError = ${accountError.message}")

            this.payStatus = payStatus

            // Read from the manager at emission time and not a stream input, so a linkage change
            // alone does not trigger a new emission.
            val isLinked = paymentDataManager.isLinked()
            val isMaintenance = paymentDataManager.payConfig.payMaintenanceState

            cardInfo.set(paymentMethodData)
            linkageUpdateEvent.onNext(isLinked)

            val cardId = paymentMethodData.cardId
            // Example: UNREGISTERED gives "unregistered" whatever the card; any status except
            // DISABLE with a non-blank card id gives "enabled"; DISABLE or a blank id gives
            // "disabled".
            val newPayStatus: String = when {
                payStatus == ProvisionState.UNREGISTERED -> "unregistered"
                payStatus != ProvisionState.DISABLE && !cardId.isNullOrBlank() -> "enabled"
                else -> "disabled"
            }

            // log event
            if (newPayStatus != paymentDataManager.analyticsPaymentStatus()) {
                // Only a status that differs from the stored one is written and passed to the
                // screen listener, so repeated emissions with the same status notify once.
                paymentDataManager.local.sharedPreferences.edit()
                    .putString("analytics_payment_stauts", newPayStatus)
                    .apply()
                paymentCallback.screenListener?.onSelect(newPayStatus)
            }

            // Any emission ends the default card lookup: cardInfo was set above, to the selected
            // method or, after an account error, to the empty card. This is what lets
            // loadPaymentQrCode go ahead.
            isDefaultCardSet = true

            // Stays null in every mode except MODE_SYSTEM_ERROR, where it takes the status code if
            // the converted error is an ApiException.
            var errorCode: Int? = null
            val error = ApiErrorConverter(Gson()).convert(accountError)
            // The first matching case wins. Example: loading shows MODE_LOADING even for a blocked
            // wallet, and a blocked status wins over maintenance, which wins over missing SMS auth
            // and network errors.
            val paymentScreenMode = when {
                loading -> PaymentScreenMode.MODE_LOADING
                payStatus.isBlocked() || failureType == AccountSelection.PAYMENT_REGISTRATION_BLOCKED -> PaymentScreenMode.MODE_PAYMENT_REGISTRATION_BLOCKED

                isMaintenance -> {
                    if (smsAuthCompleted) {
                        PaymentScreenMode.MODE_MAINTENANCE
                    } else {
                        PaymentScreenMode.MODE_PAY_UNREGISTERED_MAINTENANCE
                    }
                }

                !smsAuthCompleted || accountSelectionOf(error) == AccountSelection.PAYMENT_UNLINKED -> PaymentScreenMode.MODE_PAY_UNREGISTERED
                // Connectivity is read from the connectivity manager here; the isConnected input
                // is only logged, and its stream makes the mode be recomputed.
                !paymentDataManager.connectivityManager.isConnected() || accountSelectionOf(error) == AccountSelection.PAYMENT_NETWORK_NOT_AVAILABLE -> PaymentScreenMode.MODE_PAYMENT_NETWORK_ERROR
                payStatus.isDisabled() -> PaymentScreenMode.MODE_PAYMENT_FEATURE_DISABLE
                accountSelectionOf(error) == AccountSelection.OTHER_API_ERROR -> {
                    errorCode = (error as? ApiException)?.statusCode
                    PaymentScreenMode.MODE_SYSTEM_ERROR
                }

                (cardId.isNullOrEmpty() && payStatus.isEnabled()) -> PaymentScreenMode.MODE_PAYMENT_NOT_SET
                // Reached only with a non-empty card id, because the case before it catches an
                // empty id with an enabled status.
                failureType == AccountSelection.PAYMENT_INFORMATION_MISSING && payStatus.isEnabled() -> PaymentScreenMode.MODE_PAYMENT_ERROR
                paymentMethodData is CreditCard && paymentMethodData.isExpired(true) -> PaymentScreenMode.MODE_PAYMENT_CARD_EXPIRED
                // The QR mode needs a non-empty code, and the card must not be an expired credit
                // card; otherwise the mode falls back to MODE_PAYMENT_NOT_SET.
                !paymentMethodData.code.isNullOrEmpty() -> PaymentScreenMode.MODE_QR
                else -> PaymentScreenMode.MODE_PAYMENT_NOT_SET
            }

            // Set before returning, so generateQrCode and cardViewMode see the new mode even
            // before subscribers handle the pair.
            viewMode.set(paymentScreenMode)

            paymentScreenMode to errorCode
        })

    /**
     * Must run before paymentCardViewUpdateStream is called, since it assigns networkObserver.
     */
    fun initialize(applicationContext: Context) {
        networkObserver = NetworkObserver(applicationContext)
        paymentDataManager.loadInitialData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo(disposables)
        // distinctUntilChanged followed by the true filter gives one reload event per
        // false-to-true change; repeated true values are dropped.
        paymentDataManager.reloadSubject.hide()
            .distinctUntilChanged()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { reloadEvent.onNext(Event) }
            .addTo(disposables)
        // Example: stored true and new false resets the linkage, pay status and default card;
        // stored false and new true reloads accounts. The new value is then stored either way.
        linkageUpdateEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { linkage ->
                val currentStatus = linkageStatus
                if (currentStatus != null) {
                    if (currentStatus.get() && !linkage) {
                        // linkage was removed: reset the local payment state
                        paymentDataManager.setLinked(false)
                        paymentDataManager.updateLinkage(false).subscribe().addTo(disposables)
                        paymentDataManager.updatePayStatus(ProvisionState.UNREGISTERED).subscribe().addTo(disposables)
                        paymentDataManager.setDefaultCard("", true).subscribe().addTo(disposables)
                    } else if (!currentStatus.get()) {
                        if (linkage) {
                            fetchPaymentAccounts()
                        }
                    }
                }
                val status = linkageStatus
                if (status == null) {
                    linkageStatus = ObservableBoolean(linkage)
                } else {
                    status.set(linkage)
                }
            }
            .addTo(disposables)
        paymentDataManager.openLandingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isOpenLanding ->
                if (isOpenLanding) {
                    landingOpenedEvent.onNext(Event)
                } else {
                    landingClosedEvent.onNext(Event)
                }
            }
            .addTo(disposables)
        // The token is fetched on an io thread; an error becomes an empty string, and the value is
        // not used here.
        paymentDataManager.fetchToken(true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorReturn { "" }
            .subscribe()
            .addTo(disposables)
        // A coupon event is sent only when the result has a non-empty promotion id and a promotion
        // object.
        paymentDataManager.promotionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                if (!response.result?.promotionId.isNullOrEmpty()) {
                    response.result?.promotion?.let { accountEvent.onNext(it) }
                }
            }
            .addTo(disposables)
        // a requested registration coupon that has not been issued yet is requested again
        if (paymentDataManager.local.sharedPreferences.getBoolean("registration_coupon_requested", false) &&
            !paymentDataManager.local.sharedPreferences.getBoolean("registration_promotion_coupon_issued", false)
        ) {
            loadDefaultCardInfo()
        }
        // Has no observeOn, so showBlockedEvent fires on whatever thread the manager's
        // blockedSubject emits on.
        paymentDataManager.blockedSubject.hide()
            .subscribeBy(onNext = { showBlockedEvent.onNext(true) })
            .addTo(disposables)
        // Each exception from the manager's cspHelper is passed to the screen callback with its
        // message, wrapped in an Exception.
        paymentDataManager.cspHelper.exceptionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { error -> paymentCallback.notifyError(error.message, Exception(error)) })
            .addTo(disposables)
        paymentDataManager.updatingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { isUpdating.set(it) })
            .addTo(disposables)
    }

    /**
     * Does nothing until the combined stream has set the card and shouldUpdateQrCode agrees.
     * Without a card code, the fallback text is set at once. With a code, a token is requested for
     * the card id and the payload is built from it.
     */
    fun loadPaymentQrCode(forceUpdate: Boolean) {
        val code = cardInfo.get()?.code
        Timber.d("[PaymentCardViewModel] getPaymentQrCode code = $code, force = $forceUpdate, qrCodeLoading = ${qrCodeLoading.get()} ")
        Timber.d("[PaymentCardViewModel] getPaymentQrCode isDefaultCardSet = $isDefaultCardSet, sUpdateNeeded = ${shouldUpdateQrCode(forceUpdate)} ")
        if (isDefaultCardSet && shouldUpdateQrCode(forceUpdate)) {
            qrCodeLoading.set(true)
            // Clears the shown code before loading so the screen drops the old QR while the new
            // one loads.
            qrCodeRefresh.onNext("")
            if (code == null) {
                qrCodeLoading.set(false)
                // With an empty token, generateQrCode returns the member id, or "0" when there is
                // none.
                val errorCode = generateQrCode("")
                qrCodeText.set(errorCode)
                qrCodeRefresh.onNext(errorCode)
            } else {
                val paymentCardNumber = cardInfo.get()?.cardId
                // doFinally clears qrCodeLoading when the request ends, whether it succeeds or
                // fails, so later loads are not blocked.
                paymentDataManager.requestAccountOtaToken(paymentCardNumber)
                    .doFinally { qrCodeLoading.set(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onSuccess = { result ->
                        if (result.isError) {
                            val detail = "resultDto.statusCode: " + result.statusCode + ", resultDto.errorMessage: " + result.errorMessage +
                                ", resultDto.developmentMessage: " + result.developmentMessage + " resultDto.moreInfo: " + result.moreInfo
                            val message = "API: CSPAccountOTATokenRequest$detail"
                            paymentCallback.notifyError(message, Exception(message))
                        }
                        try {
                            val qrCode = generateQrCode(result.token)
                            qrCodeText.set(qrCode)
                            qrCodeRefresh.onNext(qrCode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                    .addTo(disposables)
            }
        }
    }

    /**
     * Reads as (force and not loading) or ((text empty or equal to the member id) and not
     * loading). Example: an unforced call while the fallback member id is shown returns true, so
     * the fallback is retried; a shown payload returns false unless forced.
     */
    fun shouldUpdateQrCode(forceUpdate: Boolean)
            = (forceUpdate && !qrCodeLoading.get()) || (qrCodeText.get().isNullOrEmpty() || qrCodeText.get() == memberId.get()) && !qrCodeLoading.get()

    /**
     * Builds the "!"-joined payload only in MODE_QR, with a card id, a non-empty token and
     * non-empty qrKey, qrToken and accountId. Otherwise it returns the member id, or "0" when
     * there is none.
     */
    fun generateQrCode(appraiserCode: String): String {
        qrCodeGenerateEvent.onNext(Event)
        Timber.d("generateQrCode :memberId : ${memberId.get()} ")
        val currentMemberId = memberId.get() ?: return "0"
        if (viewMode.get() == PaymentScreenMode.MODE_QR) {
            if (!cardInfo.get()?.cardId.isNullOrEmpty() && appraiserCode.isNotEmpty()) {
                if (paymentDataManager.qrKey().isNotEmpty() && paymentDataManager.qrToken().isNotEmpty() &&
                    paymentDataManager.accountId.isNotEmpty()
                ) {
                    // payment QR payload, fields separated by "!"
                    val qrCode = arrayOf(
                        "2",
                        currentMemberId,
                        paymentDataManager.accountId,
                        appraiserCode,
                        paymentDataManager.qrToken(),
                        cardInfo.get()?.bankType?.code ?: "",
                        "A000000016",
                        paymentDataManager.qrKey(),
                        cardInfo.get()?.cardId
                    ).joinToString("!")
                    Timber.d("generateQrCode : $qrCode ")
                    return qrCode
                }
            }
        }
        Timber.d("generateQrCode : $currentMemberId ")
        return currentMemberId
    }

    /**
     * The token is fetched first, then accounts are refreshed on io. Errors are logged and
     * swallowed. loading returns to false at the end, so the combined stream leaves MODE_LOADING
     * either way.
     */
    fun fetchPaymentAccounts() {
        Timber.d("PaymentCardViewModel::fetchPaymentAccounts")
        paymentAccounts.clear()
        startLoading()
        paymentDataManager.fetchAccessToken()
            .flatMapCompletable { paymentDataManager.refreshPaymentAccounts() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError { Timber.d("PaymentCard fetchPaymentAccounts error = $it") }
            .onErrorComplete()
            .doFinally { loading.onNext(false) }
            .subscribeBy()
            .addTo(disposables)
    }

    /**
     * Blank ids and the current id are ignored; a new id replaces memberId and forces a QR reload,
     * since the code embeds it.
     */
    fun observeMemberId() {
        paymentDataManager.memberIdSubject.hide()
            .filter { it.isNotBlank() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                Timber.d("PaymentCardViewModel::getMemberId : .$it.")
                if (it != memberId.get()) {
                    memberId.set(it)
                    loadPaymentQrCode(true)
                }
            })
            .addTo(disposables)
    }

    /**
     * When payment is enabled, false is pushed; otherwise the stored flag is used, with true when
     * nothing is stored. A true value makes qrCodeUnlockUpdate reload the QR code.
     */
    fun refreshQrCodeUnlocked() {
        // @formatter:off
        val unlocked = if (paymentDataManager.isPaymentEnabled()) false else paymentDataManager.local.sharedPreferences.getBoolean("qr_code_unlocked", true)
        // @formatter:on
        paymentDataManager.qrCodeUnlockedSubject.onNext(unlocked)
    }

    /**
     * Requests the registration coupon for the current account id on io and ignores the result;
     * nothing happens without an account or with an empty id.
     */
    fun loadDefaultCardInfo() {
        val paymentAccount = paymentDataManager.paymentState.account
        val code = paymentAccount?.id
        if (code.isNullOrEmpty()) {
            return
        }
        paymentDataManager.requestRegistrationCoupon(code, true)
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposables)
    }

}
