// The recommendation service's client. The service itself is outside code that can't be had here: requests are
// logged, not sent (a plain stand-in, as for the other analytics services).
package certona

import timber.log.Timber

/** Sends page requests to the recommendation service. */
class CertonaClient {
    fun sendRequest(data: CertonaRequestData) {
        Timber.d("certona request: %s", data)
    }
}
