package payment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.account2.LinkageContract
import app.consent.MediaUtils
import app.domain.DeviceIdStatus
import app.domain.PaymentMethod
import app.domain.ProvisionState
import app.domain.PaymentMethodList
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.events.AnalyticsEvent
import app.events.ErrorEvent
import logging.Logger2
import app.payment.CreditCardDetail
import app.payment2.ErrorViewModel
import app.payment2.ScreenController
import payment3.PaymentDataManager
import payment2.PaymentAccountSetting
import payment2.PaymentMember
import app.ui.BooleanPairListener
import app.ui.SwappedBooleanPairListener
import app.util.DoubleClickGuard
import com.quamenix.data.common.SpaException
import com.dorritor.ja.catalogue.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import subjects.StateSubject
import tracking.Tracker
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *  クレジットカード一覧画面のViewModel
 */
class CardListViewModel(
    val accountDataManager: LinkageContract<PaymentMember, PaymentAccountSetting>,
    val paymentCallback: ScreenController,
    @JvmField val manager: PaymentDataManager
) : ErrorViewModel(), CardItemViewModel {

    /**
     * 登録したクレジットカードのリスト
     */
    var cards: List<CreditCardDetail>? = null

    // Event
    val deleteEvent = StateSubject<AnalyticsEvent>()

    val errorEvent = StateSubject<SpaException>()

    @JvmField val settingEvent = StateSubject<DeviceIdStatus>()

    val isLoading = ObservableBoolean(false)

    /** Where the list reads the wallet's remote settings from. */
    val configProvider: PaymentDataManager get() = manager

    /** The list's loading flag; true while a load that this view model started runs. */
    val loading: io.reactivex.rxjava3.subjects.PublishSubject<Boolean> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    val isRegistering = ObservableBoolean(false)

    val isUpdating = ObservableBoolean(false)

    val isDeleting = ObservableBoolean(false)

    @JvmField val navigateEvent = StateSubject<AnalyticsEvent>()

    val registerEvent = StateSubject<AnalyticsEvent>()

    val selectCardEvent = StateSubject<AnalyticsEvent>()

    val addCardEvent = StateSubject<AnalyticsEvent>()
    /** The card menu's store-list row was tapped (TapListener kind 4). */
    val menuEvents = StateSubject<AnalyticsEvent>()

    val unregisterEvent = StateSubject<AnalyticsEvent>()

    val refreshEvent = StateSubject<AnalyticsEvent>()

    val selectedCardEvent = StateSubject<CreditCardDetail>()

    val cardRemovedEvent = StateSubject<AnalyticsEvent>()

    val accountSelectedEvent = StateSubject<PaymentMethod>()
    val accountClickEvent = StateSubject<PaymentMethod>()
    val defaultAccountEvent = StateSubject<PaymentMethod>()

    val deleteAccountEvent = StateSubject<PaymentMethod>()

    @JvmField val enableEvent = StateSubject<Boolean>()
    @JvmField val disableEvent = StateSubject<Boolean>()

    val bankAccountCount: ObservableInt = ObservableInt(0)
    val accountCount: ObservableInt = ObservableInt(0)
    val hasAccount: ObservableBoolean = ObservableBoolean(false)

    @JvmField val featureEnabled: ObservableBoolean = ObservableBoolean(true)
    val featureDisabled: ObservableBoolean = ObservableBoolean(true)

    val cardId: ObservableField<String> = ObservableField("")

    val authenticated: ObservableField<Boolean> = ObservableField(true)

    /** Sends the screen's analytics events (the migrate button's click). */
    @JvmField val tracker = Tracker()

    init {
        // keeps authenticated at (featureEnabled && featureDisabled)
        featureEnabled.addOnPropertyChangedCallback(
            BooleanPairListener(featureEnabled, featureDisabled, authenticated, AndCombiner)
        )
        // A listener sits on each flag, so a change to either one recomputes authenticated.
        featureDisabled.addOnPropertyChangedCallback(
            SwappedBooleanPairListener(
                featureDisabled,
                featureEnabled,
                authenticated,
                AndCombiner
            )
        )
    }

    /**
     * This call sets no schedulers. After success the list reloads without the progress indicator.
     */
    fun putDefaultCard(id: String) {
        Logger2.debug("putDefaultCardID : $id")
        manager.putDefaultCardId(id, true)
            .doOnComplete { fetchCards(false) }
            .doOnError(PutDefaultCardErrorHandler)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Only refresh = true shows the progress indicator, but hideProgress always runs on finish.
     * Errors are logged, emitted as a retryable ErrorEvent and then completed, so subscribers
     * never see onError. The retry button calls fetchCards(true), which shows progress again.
     */
    fun fetchCards(refresh: Boolean) {
        if (refresh) {
            showProgress()
        }

        manager.fetchAccessToken()
            .flatMapCompletable {
                manager.refreshPaymentAccounts()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError {
                Logger2.debug(MediaUtils.concatThrowable("CardList fetchCards error = ", it))

                emitError(
                    ErrorEvent(
                        isRetryable = true,
                        body = errorMessageRes(it as Exception),
                        buttonText = R.string.text_try_again,
                        listener = { fetchCards(true) }
                    )
                )
            }
            .onErrorComplete()
            .doFinally { hideProgress() }
            .subscribeBy()
            .addTo(disposables)
    }

    /** Counts one more running request, so the progress flag stays set until it ends. */
    fun incrementCount() = showProgress()

    /** Ends the request that incrementCount counted and reloads the list. */
    fun updateCards() {
        hideProgress()
        fetchCards(false)
    }

    fun onItemClicked(item: PaymentMethodType) {

        // Rapid repeat taps are dropped before any event is emitted.
        if (DoubleClickGuard.shouldSkip()) return
        when (item) {

            PaymentMethodType.BANK -> {
                // Navigation only happens while bankAccountCount is 0. With one or more, the tap does
                // nothing.
                if (bankAccountCount.get() < 1) {
                    navigateEvent.onNext(AnalyticsEvent)
                    selectCardEvent.onNext(AnalyticsEvent)
                }
            }
            PaymentMethodType.CREDITCARD -> {
                // Navigation only happens while accountCount is 0 or 1. At 2 or more, the tap
                // is ignored.
                if (accountCount.get() < 2) {
                    navigateEvent.onNext(AnalyticsEvent)
                    addCardEvent.onNext(AnalyticsEvent)
                }
            }
            PaymentMethodType.DPAY -> {
                // Navigation only happens when no DPay method exists.
                if (!hasAccount.get()) {
                    navigateEvent.onNext(AnalyticsEvent)
                    unregisterEvent.onNext(AnalyticsEvent)
                }
            }
            else -> Unit
        }
    }

    fun setFeatureEnabled(enabled: Boolean) {
        if(DoubleClickGuard.shouldSkip()) return

        // When the device is blocked, nothing is emitted and the provision state is left
        // unchanged.
        val blocked = manager.deviceStatus().isBlocked()
        if(blocked) return

        navigateEvent.onNext(AnalyticsEvent)

        manager
            .updateProvisionState(if (enabled) ProvisionState.ENABLE else ProvisionState.DISABLE)
            .subscribe({
                // enableEvent only ever carries true and disableEvent only false, so the event
                // type conveys the result.
                if (enabled) enableEvent.onNext(true)
                else disableEvent.onNext(false)
            }, { Logger2.error("Error : update provision state") })
            .addTo(disposables)
    }

    fun selectAccount(account: PaymentMethod) {
        if (DoubleClickGuard.shouldSkip()) return
        accountClickEvent.onNext(account)
    }

    fun selectAccountForDelete(account: PaymentMethod) {
        if (DoubleClickGuard.shouldSkip()) return

        navigateEvent.onNext(AnalyticsEvent)
        accountSelectedEvent.onNext(account)
    }

    /**
     * Errors are logged by PutDefaultCardErrorHandler and then completed. Because onErrorComplete
     * fires onComplete, the list reloads and deleteAccountEvent is emitted even after a failed
     * update. A null bankName is sent as "".
     */
    fun setDefaultAccount(account: PaymentMethod) {
        Logger2.debug("putDefaultCardId : $account")
        manager.putDefaultCardId(account.bankName ?: "", true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError(PutDefaultCardErrorHandler)
            .onErrorComplete()
            .subscribeBy(
                onComplete = {

                    fetchCards(false)

                    deleteAccountEvent.onNext(account)
                }
            ).addTo(disposables)
    }

    // The card list screen's state and one-shot events (CardListFragment observes them with RxJava 3).

    /** Where the card list reads its payment methods and the feature state from. */
    val repository = CardListRepository(manager)

    /** Subscriptions that outlive the list's view; cleared with this view model. */
    val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /** True while a request of the list (a migration, a deletion) runs; the screen shows its progress dialog. */
    val processing: io.reactivex.rxjava3.subjects.PublishSubject<Boolean> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /** True hides the add-method buttons (the list is in register mode). */
    val registerMode: io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()

    val dPayAvailable = ObservableBoolean(false)
    val registrationDisabled = ObservableBoolean(false)
    /** Free slots for credit cards and bank accounts. */
    val cardLimit = ObservableInt(0)
    val bankLimit = ObservableInt(0)
    val showCardList = ObservableBoolean(false)
    val showLogin = ObservableBoolean(false)
    val showFeatureDisabled = ObservableBoolean(false)
    val showRegisterPrompt = ObservableBoolean(false)

    val closeDialogEvent: io.reactivex.rxjava3.subjects.PublishSubject<AnalyticsEvent> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val infoEvent: io.reactivex.rxjava3.subjects.PublishSubject<AnalyticsEvent> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /** The bank and d払い rows' taps, as [onItemClicked] gives them. */
    val addBankEvent: StateSubject<AnalyticsEvent> get() = selectCardEvent
    val addDPayEvent: StateSubject<AnalyticsEvent> get() = unregisterEvent
    val usageLimitEvent: io.reactivex.rxjava3.subjects.PublishSubject<AnalyticsEvent> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val migrationEvent: io.reactivex.rxjava3.subjects.PublishSubject<AnalyticsEvent> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val registrationCompleteEvent: io.reactivex.rxjava3.subjects.PublishSubject<AnalyticsEvent> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /** A method that the option sheet's remove row chose ([selectAccountForDelete]); the list asks to remove it. */
    val accountDetailEvent get() = RxJavaBridge.toV3Observable(accountSelectedEvent)
    /** A card row's tap ([selectAccount]) opens the row's option sheet. */
    val accountMenuEvent get() = RxJavaBridge.toV3Observable(accountClickEvent)
    /**
     * A method that left the wallet: the list drops its row, and a removed default passes to the next method. It is not
     * the make-default's deleteAccountEvent, which [setDefaultAccount] sets once the default is stored: that list reloads
     * with the new default on top, and as a removal it dropped the tapped row or made the next card the default. No step
     * of this version sets it (a removal reloads the list).
     */
    val accountDeletedEvent get() = RxJavaBridge.toV3Observable(defaultAccountEvent)
    val spaError: io.reactivex.rxjava3.subjects.PublishSubject<SpaException> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /** A payment method that the wallet refused, with the kind of refusal. */
    val paymentError: io.reactivex.rxjava3.subjects.PublishSubject<app.payment.cvv.AccountSelection> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /** The provider's web page that a registration must pass through. */
    val payWebEvent: io.reactivex.rxjava3.subjects.PublishSubject<PayWebRequest> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /** The account's pay status, refreshed on demand; each new status counts as an update of the list. */
    val accountStore = AccountStore(accountDataManager)

    /** The list's errors, for the screen's error row and message. */
    fun errors(): io.reactivex.rxjava3.core.Observable<errors.ErrorUiModel> = RxJavaBridge.toV3Observable(errorStream())

    /** The screen's mode from the feature state (true when enabled) and the registered methods. */
    fun resolveMode(state: Pair<Boolean, PaymentMethodList>): CardListMode =
        ModeResolver(this)((if (state.first) ProvisionState.ENABLE else ProvisionState.DISABLE) to state.second)

    /** Keeps [id] as the chosen method's id, on the screen and as the wallet's default. */
    fun updateSelectedCardId(id: String) {
        cardId.set(id)
        manager.setDefaultCard(id, false).subscribe({}, { PutDefaultCardErrorHandler(it) }).addTo(disposables)
    }

    /**
     * This handler only logs. It does not surface the error to the user.
     */
    object PutDefaultCardErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Logger2.error("Error : put designated card id ")
        }
    }
}
