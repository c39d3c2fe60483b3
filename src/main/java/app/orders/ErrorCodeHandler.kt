package app.orders

import app.catalogue.ErrorInfo
import app.catalogue.ErrorResolver
import app.settings.SingletonHolder

/**
 * ErrorCodeHandler
 * An expired token sets the loading state, any other error emits the default state
 * @property viewModel - AppStartViewModel instance var
 */
class ErrorCodeHandler(private val viewModel: AppStartViewModel)
    : (Throwable) -> Unit {
    /**
     * Maps the error to a connection state, using DEFAULT when no specific state applies.
     */
    override fun invoke(p1: Throwable) {
        when (ErrorResolver.resolve(p1, ErrorInfo.ConnectionState.DEFAULT)) {
            // Only an expired token turns loading on; it does not emit to consentAppState.
            ErrorInfo.ConnectionState.EC_TOKEN_EXPIRED -> {
                viewModel.loadingState.set(true)
            }
            else -> {
                // Every other error, including an unrecognised one, emits the plain event.
                viewModel.consentAppState.c(SingletonHolder)
            }
        }
    }
}
