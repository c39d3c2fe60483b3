package app.login

import app.consent2.ErrorLogger
import app.cookie.ProductSyncTask

class ConfirmBasketRequest(
    private val viewModel: LoginViewModel
) : (Triple<String, List<String>, String>) -> Any? {

    override fun invoke(
        eventArguments: Triple<String, List<String>, String>
    ): Any? {
        // Triple order is the redirect URL, the login cookies, the location header URL: the cookies
        // are set for both URLs, then ProductSyncTask 7 routes on the location header.
        val currencyCode = eventArguments.first
        val items = eventArguments.second
        val sessionId = eventArguments.third
        val viewModel = viewModel
        return viewModel.cookieDataManager
            .saveCookies(
                items,
                listOf(currencyCode, sessionId)
            ).doOnComplete(
                ProductSyncTask(
                    sessionId,
                    viewModel,
                    currencyCode,
                    7
                )
            )
    }
}
