package app.login

import app.consent2.ErrorLogger
import app.cookie.BasketCallback

class ConfirmBasketRequest(
    private val viewModel: LoginViewModel
) : (Triple<String, List<NotificationPipelinePayload>, String>) -> Any? {

    override fun invoke(
        eventArguments: Triple<String, List<NotificationPipelinePayload>, String>
    ): Any? {
        // Triple order is currency code, item list, session id.
        val currencyCode = eventArguments.first
        val items = eventArguments.second
        val sessionId = eventArguments.third
        val viewModel = viewModel
        return viewModel.cookieDataManager
            .confirmBasket(
                ErrorLogger.toList(arrayOf(currencyCode, sessionId)),
                items
            ).e(
                BasketCallback(
                    sessionId,
                    viewModel,
                    currencyCode,
                    7
                )
            )
    }
}
