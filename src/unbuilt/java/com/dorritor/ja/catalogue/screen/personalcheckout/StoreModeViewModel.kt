/*
 * Runs the in-store checkout mode screen. It decides whether the user may enter, reports each
 * outcome through event subjects, and keeps a three-hour expiry timer tied to the lifecycle. On
 * resume it sets the offline flag from payment registration, reschedules expiry from
 * lastTimerStart and refreshes payment status, while pause cancels only the timer. A status fetch
 * that completes inside checkEntryPermission sets lastTimerStart. endStoreMode clears it, empties
 * the cart and logs an analytics event. hasMembership, storeId and products are set from outside
 * and read by these methods.
 */
package com.dorritor.ja.catalogue.screen.personalcheckout

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.quamenix.data.common.SpaException
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException
import em.MembershipUseCase
import gk.AppsFlyerManager
import gk.FirebaseAnalyticsManager
import gl.ErrorResources
import gl.UiError
import gl.UiErrorState
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import nt.EventSubject
import subjects.StateSubject
import pm.StoreModeUseCase
import pm.StoreProduct
import qm.ErrorReason
import qm.ProductRecord
import tk.BaseViewModel
import app.settings.FeatureFlagsConfiguration
import xn.VoidEvent
import payment3.PaymentDataManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * The lifecycle callbacks run only once this instance is added as an observer to a lifecycle.
 * Fetch and payment subscriptions go into the inherited compositeDisposable, and the expiry timer
 * goes into its own container.
 */
class StoreModeViewModel(
    private val storeModeUseCase: StoreModeUseCase,
    private val membershipUseCase: MembershipUseCase,
    private val appsFlyerManager: AppsFlyerManager,
    private val featureFlagsConfiguration: FeatureFlagsConfiguration,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val paymentDataManager: PaymentDataManager,
    private val observeOnScheduler: Scheduler,
    private val subscribeOnScheduler: Scheduler
) : BaseViewModel(storeModeUseCase), LifecycleObserver {

    /**
     * endStoreMode reads this value and passes it back to storeModeUseCase.updateProducts.
     */
    val products = StateSubject.create<List<StoreProduct>>()
    val paymentStatusEvents = EventSubject<VoidEvent>()
    val productEvents = EventSubject<StoreProduct>()
    val membershipEvents = EventSubject<StoreProduct>()
    val checkoutEvents = EventSubject<VoidEvent>()
    val errorEvents = EventSubject<VoidEvent>()
    val loadingEvents = EventSubject<VoidEvent>()
    val expiryEvents = EventSubject<VoidEvent>()
    val entryReasonEvents = EventSubject<EntryReason>()
    val navigationEvents = EventSubject<VoidEvent>()
    val errorReasonEvents = EventSubject<ErrorReason>()
    val uiErrorEvents = EventSubject<UiErrorState>()
    val resumeEvents = EventSubject<VoidEvent>()
    val pauseEvents = EventSubject<VoidEvent>()
    val refreshEvents = EventSubject<VoidEvent>()
    val retryEvents = EventSubject<VoidEvent>()

    /**
     * Starts false, so checkEntryPermission emits MEMBERSHIP until a caller sets it to true.
     */
    var hasMembership = false
    var pendingAction: Runnable? = null
    /**
     * storeId must be set before endStoreMode runs, or reading it throws.
     */
    lateinit var storeId: String

    val isOnlineState = ObservableBoolean(true)
    /**
     * Starts true, so any entry check made before the first resume emits ONBOARDING.
     */
    val isOfflineState = ObservableBoolean(true)

    /**
     * Null means no window has started, and scheduleExpiry then counts the full three hours from
     * now.
     */
    private var lastTimerStart: Long? = null
    /**
     * Kept apart from compositeDisposable so that clearTimer can cancel the timer without stopping
     * the other subscriptions.
     */
    private val timerDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateStatus() {
        // Offline means payment is not registered.
        isOfflineState.set(!paymentDataManager.isRegistered())
        // On each resume the timer is rebuilt from lastTimerStart, so time spent paused still
        // counts toward expiry.
        scheduleExpiry()
        observePaymentStatus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun clearTimer() {
        // Only the expiry timer is dropped on pause; the other subscriptions in
        // compositeDisposable keep running.
        timerDisposable.clear()
    }

    fun checkEntryPermission() {
        // Checks run in order: offline registration first, then membership, then the payment
        // status, then the server status fetch.
        if (isOfflineState.get()) {
            entryReasonEvents.onNext(EntryReason.ONBOARDING)
        } else if (!hasMembership) {
            entryReasonEvents.onNext(EntryReason.MEMBERSHIP)
        } else {
            val status = paymentDataManager.getStatus()
            // UQ Pay status
            if (!status.isEnabled()) {
                // Nothing is fetched here, so lastTimerStart stays unchanged.
                errorReasonEvents.onNext(ErrorReason.UQ_PAY_STATUS)
            } else {
                compositeDisposable.add(
                    storeModeUseCase.fetchStatus()
                        .observeOn(observeOnScheduler)
                        .subscribeOn(subscribeOnScheduler)
                        .doOnComplete {
                            // The expiry clock starts only when the status fetch completes, not
                            // when entry is checked.
                            lastTimerStart = System.currentTimeMillis()
                        }
                        .doOnError {
                            // Only SpaException codes 200, 449, 465 and 665 get specific reasons;
                            // other SpaException codes and NetworkNotAvailableException map to
                            // DEFAULT, and any other error type emits nothing.
                            when (it) {
                                is SpaException -> when (it.code) {
                                    200 -> errorReasonEvents.onNext(ErrorReason.REQUIRE_LOGIN)
                                    449 -> errorReasonEvents.onNext(ErrorReason.PAYMENT_AMOUNT)
                                    465, 665 -> errorReasonEvents.onNext(ErrorReason.PRODUCT_QUANTITY)
                                    else -> errorReasonEvents.onNext(ErrorReason.DEFAULT)
                                }

                                is NetworkNotAvailableException -> errorReasonEvents.onNext(ErrorReason.DEFAULT)
                            }
                        }
                        .onErrorComplete()
                        .subscribe()
                )
            }
        }
    }

    fun observePaymentStatus() {
        // The refresh asks for a new token. A success emits nothing. Only the payment library's
        // NetworkNotAvailableException produces a UI error, and every other error is dropped.
        compositeDisposable.add(paymentDataManager.refreshPaymentStatus(refreshToken = true)
            .subscribeBy(onError = {
                when (it) {
                    is com.quamenix.uqpay.exceptions.NetworkNotAvailableException -> {
                        // The screen's own NetworkNotAvailableException is built only to look up
                        // the matching ref id and message.
                        val networkNotAvailableException = NetworkNotAvailableException(null)
                        // The UiError keeps the original throwable but takes its ref id and
                        // message from the screen exception. RetryAction gets this ViewModel, and
                        // the button is shown as retry.
                        val uiError = UiError(
                            throwable = it,
                            refId = ErrorResources.getRefId(networkNotAvailableException),
                            errorMessage = ErrorResources.getErrorMessage(networkNotAvailableException),
                            action = RetryAction(this),
                            buttonAction = UiError.Action.RETRY
                        )
                        // buildUiError converts the error into the state that observers of
                        // uiErrorEvents receive.
                        uiErrorEvents.onNext(buildUiError(uiError))
                    }
                }
            }))
    }

    /**
     * The delay is the three hours minus the time since lastTimerStart, floored at zero. If the
     * start was one hour ago, the delay is 10,800,000 − 3,600,000 = 7,200,000 ms. With a null
     * start the delay is the full 10,800,000 ms. After four hours the delay is 0, so expiryEvents
     * fires at once.
     */
    private fun scheduleExpiry() {
        timerDisposable.add(
            Observable.timer(
                maxOf(
                    10_800_000L - (System.currentTimeMillis() - (lastTimerStart
                        ?: System.currentTimeMillis())), 0L
                ),
                TimeUnit.MILLISECONDS
            )
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                    onNext = {
                        expiryEvents.onNext(VoidEvent)
                    }
                )
        )
    }

    fun endStoreMode(byApp: Boolean) {
        // Clearing the start time makes the next entry begin a fresh three-hour window.
        lastTimerStart = null
        // The cart is cleared before the current product list is handed back with isQrCodeFlow set
        // to false.
        storeModeUseCase.clearCart()
        val currentProducts = products.value
        storeModeUseCase.updateProducts(currentProducts, isQrCodeFlow = false)

        firebaseAnalyticsManager.logEvent(
            event = "personal_check_out",
            action = "in-store_mode_terminated",
            label = if (byApp) "by_app" else "by_customer",
            storeId = storeId.toLongOrNull() ?: 0L
        )
    }

    /**
     * Missing optional fields become empty strings or empty lists, so StoreProduct never holds
     * those nulls.
     */
    fun ProductRecord.toStoreProduct() = StoreProduct(
        productId = productId,
        name = productName,
        colorName = colorName ?: "",
        sizeName = sizeName ?: "",
        imageUrl = imageUrl ?: "",
        badges = badges ?: emptyList(),
        options = options ?: emptyList(),
        price = price,
        quantity = quantity
    )

    /**
     * Only the two entry problems the user must act on use this enum. Payment and fetch problems
     * are sent through errorReasonEvents.
     */
    enum class EntryReason {
        ONBOARDING, MEMBERSHIP
    }
}
