/*
 * Declares the Retrofit endpoints for account linkage and keeps them together with a
 * RequestContext and a SchedulerProvider. The nested LinkageApi has five endpoints, each under
 * {region} and {locale} path segments. They cover listing and deleting linkages, creating a web
 * view session, logging in with an authentication code, and reading the pay linkage. Calls that
 * return data wrap their body in a Retrofit Response, so callers can check the HTTP status before
 * using the parsed body.
 */
package app.account2

import app.response.RequestContext
import app.response.SchedulerProvider
import com.quamenix.data.account.entity.Account
import com.quamenix.data.account.entity.AccountLinkageResultSpa
import com.quamenix.data.account.entity.AccountLinkageWithPayInfoResult
import com.quamenix.data.account.entity.AuthenticationCode
import com.quamenix.data.account.entity.WebViewSessionItem
import com.quamenix.data.common.entity.SPAResponseT
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response

class AccountLinkageService(
    val api: LinkageApi,
    val session: RequestContext,
    val scheduler: SchedulerProvider
) {

    /**
     * Retrofit supplies the implementation. Each method only describes a request, and nothing is
     * sent until the returned Single or Completable is subscribed.
     */
    interface LinkageApi {
        @GET("{region}/api/native-app/v5/{locale}/linkages")
        fun getLinkages(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): Single<Response<SPAResponseT<List<AccountLinkageResultSpa>>>>

        @POST("{region}/api/native-app/v5/{locale}/webview-session")
        fun postWebViewSession(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body webViewSessionItem: WebViewSessionItem
        ): Single<Response<JSONObject>>

        /**
         * Returns no body: the Completable completes on success or signals an error, and both
         * Boolean flags are sent as true or false query values.
         */
        @DELETE("{region}/api/native-app/v5/{locale}/linkages")
        fun deleteLinkages(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("isUQPayEnabled") isUQPayEnabled: Boolean,
            @Query("httpFailure") httpFailure: Boolean
        ): Completable

        @POST("{region}/api/native-app/v5/{locale}/login")
        fun login(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body code: AuthenticationCode,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Response<Account>>

        @GET("{region}/api/native-app/v5/{locale}/uqpay/linkage")
        fun getUqPayLinkage(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): Single<Response<SPAResponseT<AccountLinkageWithPayInfoResult>>>
    }

}
