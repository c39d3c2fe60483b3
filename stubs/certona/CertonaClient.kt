// The recommendation service's client. The service itself is outside code that can't be had here: requests are
// logged, not sent (a plain stand-in, as for the other analytics services).
package certona

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

/** Sends page requests to the recommendation service. */
class CertonaClient() {
    /** The client over the service's Retrofit interface (the DI root's remote); requests are still only logged. */
    @Suppress("UNUSED_PARAMETER")
    constructor(service: Api) : this()

    /** The recommendation service's Retrofit interface, as the DI root creates it. */
    interface Api

    /** The data-collector endpoint. */
    @JvmField
    val api = CertonaApi()

    fun sendRequest(data: CertonaRequestData) {
        Timber.d("certona request: %s", data)
    }

    class CertonaApi {
        /** Sends a page's tracking ids for the account; answers whether the service took them (here: logged, so always). */
        fun sendRequest(
            appId: String, loginHash: String, certonaId: String, customerId: String?,
            collectorUserId: String, collectorSessionKey: String
        ): Call = Call(Single.fromCallable {
            Timber.d("certona data: app %s, customer %s, visitor %s, collector %s", appId, customerId, certonaId, collectorUserId)
            true
        })
    }

    /** A request as the client hands it out; [W] sends it (RxJava's Single.subscribe(onSuccess) under its obfuscated name). */
    class Call(private val request: Single<Boolean>) {
        fun W(onSuccess: Consumer<in Boolean>): Disposable = request.subscribe(onSuccess)
    }
}
