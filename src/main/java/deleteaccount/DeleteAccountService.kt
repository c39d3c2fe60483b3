package deleteaccount

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleCompletableErrors
import com.quamenix.data.optout.account.entity.DeleteAccountBody
import dr.b_2
import kr.l_2
import ow.a_2
import ow.h
import ow.s
import ow.t_2

class DeleteAccountService(private val api: AccountApi,
                           private val authConfig: RequestContext,
                           private val retryPolicy: SchedulerProvider) {

    /**
     * Sends the member id in the body of a DELETE request, with region and locale in the path,
     * then applies shared completable error handling.
     */
    fun deleteAccount(memberId: String): l_2 =
            api.deleteAccount(DeleteAccountBody(memberId),
                            authConfig.getRegion(),
                            authConfig.getLocale(),
                            true)
                    .handleCompletableErrors(retryPolicy)

    interface AccountApi {

        // DELETE with a body needs hasBody set to true; the flag query parameter is always sent as
        // true by deleteAccount.
        @h(method = "DELETE", hasBody = true, path = "{region}/api/native-app/v5/{locale}/accounts/app")
        fun deleteAccount(@a_2 body: DeleteAccountBody,
                          @s("region") region: String,
                          @s("locale") locale: String,
                          @t_2("httpFailure") httpFailure: Boolean): b_2
    }
}
