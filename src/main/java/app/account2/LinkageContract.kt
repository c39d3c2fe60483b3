package app.account2

import com.quamenix.data.uqpay.entity.PayInformation
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Contract for reading and refreshing account linkage and pay status; each call reports its result
 * through the matching observable, not its return value.
 */
interface LinkageContract<ACCOUNT, LINKAGE> {
    fun fetchLinkageState(isEncrypted: Boolean, isAccountSyncForced: Boolean): Completable
    fun syncAccount(isEncrypted: Boolean, isGuSt1: Boolean): Completable
    fun checkPayStatus(isEncrypted: Boolean): Completable
    fun authenticateCode(code: String, codeVerifier: String, intentId: String?, orderId: String?, isBodyAccessTokenNeeded: Boolean, isEncrypted: Boolean): Single<ACCOUNT>
    fun linkPayInfo(redirectUrl: String, basketId: String, isCvsPay: Boolean, isEncrypted: Boolean, submitInfo: PayInformation?): Completable
    fun getUid(): Completable
    fun getEcMemberId(): Single<String>

    fun uidObservable(): Observable<String>
    /**
     * Each item carries the redirect url, the Set-Cookie values and the Location header of a pay
     * info redirect.
     */
    fun mergeNotifyObservable(): Observable<Triple<String, List<String>, String>>
    fun payStatusObservable(): Observable<LINKAGE>
    fun linkageObservable(): Observable<LINKAGE>

    /**
     * Asks for the pay status again, as the card and bank forms' register buttons do: the answer
     * comes through [payStatusObservable], where the form's registration starts.
     */
    fun createRegistration(isEncrypted: Boolean): Completable = checkPayStatus(isEncrypted)

    fun registerAccount(isEncrypted: Boolean): Completable = checkPayStatus(isEncrypted)

    /** Runs a UI step for a dialog the caller shows (the withdrawal dialog's button state) on the caller's thread. */
    fun execute(step: Runnable) = step.run()
}
