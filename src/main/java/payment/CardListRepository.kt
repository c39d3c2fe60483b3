/*
 * Exposes PaymentDataManager's subjects and calls as RxJava 3 streams; each subject is hidden
 * first, so callers can only read it. refreshPaymentMethods turns a failed reload into false, and
 * getPaymentMethods builds on it, so even a forced load that fails still attaches the current
 * accounts.
 */
package payment

import app.domain.PaymentMethod
import app.domain.ProvisionState
import app.payment.PayRemoteConfigEntity
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import payment3.PaymentDataManager

/** The card list's view of the wallet, as RxJava 3 streams over [PaymentDataManager]. */
class CardListRepository(private val manager: PaymentDataManager) {

    /** Whether the payment feature is enabled, on each change of the wallet's state. */
    fun paymentMethodsUpdates(): Observable<Boolean> =
        RxJavaBridge.toV3Observable(manager.paymentFeatureSubject.hide().map { it == ProvisionState.ENABLE })

    /** The method the wallet has chosen as default, each time it changes. */
    val defaultAccount: Observable<PaymentMethod>
        get() = RxJavaBridge.toV3Observable(manager.selectedPaymentMethodSubject.hide())

    /**
     * Loads the registered methods from the server again, off the main thread; true once they are handed to the watchers,
     * false when the call failed (the manager hands its error on, and an empty list).
     */
    fun refreshPaymentMethods(): Single<Boolean> =
        RxJavaBridge.toV3Completable(manager.refreshPaymentAccounts()).toSingleDefault(true).onErrorReturnItem(false).subscribeOn(Schedulers.io())

    /**
     * The registered accounts with the stored default's id, as [PaymentMethodList] reads them; [force] loads them from the server
     * first. An empty wallet is given once until it holds a method again (the list reloads on an empty one).
     */
    fun getPaymentMethods(force: Boolean): Observable<Pair<AccountResult, String?>> {
        // Pairs each accounts emission with the default id read from preferences at that moment,
        // so a change of default alone emits nothing here.
        val methods = RxJavaBridge.toV3Observable(manager.accountsSubject.hide().map { Pair<AccountResult, String?>(it, manager.defaultCardId()) })
            .distinctUntilChanged { a, b -> isEmpty(a.first) && isEmpty(b.first) }
        // When forced, the accounts stream is attached after the reload ends, whichever Boolean
        // the reload gave.
        return if (force) refreshPaymentMethods().flatMapObservable { methods } else methods
    }

    /**
     * A null list counts as empty, so the wallet is empty only when all three lists are null or
     * empty.
     */
    private fun isEmpty(accounts: AccountResult) =
        accounts.bankAccounts.isNullOrEmpty() && accounts.creditCards.isNullOrEmpty() && accounts.dPay.isNullOrEmpty()

    /** The wallet's server calls, as the card list makes them itself. */
    val remote: payment3.PaymentService get() = manager.service

    /** The wallet's remote settings (d払い offered, credit card registration offered). */
    val featureConfig: PayRemoteConfigEntity get() = manager.payConfig
}
