/*
 * Declares the token endpoint for Retrofit and pairs it with a scheduler provider; callers supply
 * the request headers through the map.
 */
package payment3

import payment.TokenResponse
import app.response.SchedulerProvider
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

class TokenApiClient(val api: TokenApi, val scheduler: SchedulerProvider) {

    interface TokenApi {

        /**
         * The leading slash makes Retrofit resolve /token from the base URL's host root, and the
         * grant type, code and redirect URI travel as query parameters.
         */
        @POST("/token")
        fun requestToken(
            @HeaderMap headers: Map<String, String>,
            @Query("grant_type") grantType: String,
            @Query("code") code: String,
            @Query("redirect_uri") redirectUrl: String
        ): io.reactivex.Single<retrofit2.Response<TokenResponse>>

    }

}
