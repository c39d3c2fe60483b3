package app.onboarding

import payment3.RetryRegisterDPayAction

class SmsRetryOnErrorHandler(
    private val viewModel: SmsAuthViewModel
) : (Throwable) -> Any {

    /**
     * Any error starts a retried registration and then refetches the member; the Throwable itself
     * is not inspected.
     */
    override fun invoke(error: Throwable): Any {
        return with(viewModel) {
            manager.run {
                apiClient.api().registerNotSuccess(
                    context,
                    registerAction = RetryRegisterDPayAction(this),
                    analytics = true
                ).andThen(fetchMember(true))
            }
        }
    }
}
