/*
 * Sends the account-deletion request through a Retrofit API and passes the resulting Completable
 * through handleCompletableErrors with the SchedulerProvider. Region and locale are read from
 * RequestContext on each call and fill the URL path, while the member id travels in the request
 * body.
 */
package deleteaccount

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleCompletableErrors
import com.quamenix.data.optout.account.entity.DeleteAccountBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query

class DeleteAccountService(private val api: AccountApi,
                           private val authConfig: RequestContext,
                           private val retryPolicy: SchedulerProvider) {

    /**
     * The httpFailure query parameter is always sent as true.
     */
    fun deleteAccount(memberId: String): Completable =
            api.deleteAccount(DeleteAccountBody(memberId),
                            authConfig.getRegion(),
                            authConfig.getLocale(),
                            true)
                    .handleCompletableErrors(retryPolicy)

    interface AccountApi {

        // Retrofit's @DELETE rejects a @Body parameter, so the DELETE is declared through @HTTP
        // with hasBody set.
        @HTTP(method = "DELETE", hasBody = true, path = "{region}/api/native-app/v5/{locale}/accounts/app")
        fun deleteAccount(@Body body: DeleteAccountBody,
                          @Path("region") region: String,
                          @Path("locale") locale: String,
                          @Query("httpFailure") httpFailure: Boolean): Completable
    }
}
