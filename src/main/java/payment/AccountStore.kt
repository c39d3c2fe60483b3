/*
 * Adapts a LinkageContract's RxJava 2 pay-status calls to RxJava 3 through RxJavaBridge.
 */
package payment

import app.account2.LinkageContract
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import payment2.PaymentAccountSetting
import payment2.PaymentMember

/** The account's pay status as the card list watches it: [refresh] asks again, [states] tells each answer. */
class AccountStore(private val accountDataManager: LinkageContract<PaymentMember, PaymentAccountSetting>) {

    /** One state a pay status that arrived; [isUpdated] is set when it carries one. */
    data class State(val setting: PaymentAccountSetting, val isUpdated: Boolean)

    /**
     * Every payStatusObservable emission becomes one State, with isUpdated true exactly when that
     * setting's payStatus is non-null.
     */
    fun states(): Observable<State> =
        RxJavaBridge.toV3Observable(accountDataManager.payStatusObservable()).map { State(it, it.payStatus != null) }

    /**
     * force goes unchanged to checkPayStatus; the Completable completes or fails as that call
     * does.
     */
    fun refresh(force: Boolean): Completable = RxJavaBridge.toV3Completable(accountDataManager.checkPayStatus(force))
}
