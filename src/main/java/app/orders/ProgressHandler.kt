package app.orders

/**
 * ProgressHandler
 * Passes the received flag on to the view model
 * @property viewModel - AppStartViewModel instance var
 */
class ProgressHandler(private val viewModel: AppStartViewModel)
    : (Boolean) -> Unit {
    /**
     * Forwards the flag unchanged to consentState.
     */
    override fun invoke(t1: Boolean) {
        viewModel.consentState.c(t1)
    }
}
