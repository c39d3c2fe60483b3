package payment3

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Holds the token client shared by the session.
 */
class SessionHolder(val api: TokenApiClient) {

    /**
     * Exchanges the authorization [code] that the carrier's login page returned to [REDIRECT_URL] for the
     * carrier's access token; a refused exchange fails with the HTTP error.
     */
    fun requestAccessToken(code: String): Single<String> =
        api.api.requestToken(mapOf("Content-Type" to "application/x-www-form-urlencoded"), "authorization_code", code, REDIRECT_URL)
            .subscribeOn(Schedulers.io())
            .map { response -> response.body()?.accessToken ?: throw HttpException(response) }

    companion object {
        /** The address the carrier's login page hands the authorization code to (the registration screen catches it). */
        const val REDIRECT_URL = "https://www.shop.example/pay/dpay/interface/authentication_result_acquisition"
    }
}
