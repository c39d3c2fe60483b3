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
}
