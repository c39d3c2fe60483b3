package app.checkout

import logging.Logger2
import api.config.CompletionSignal

class TokenLogger(private val token: String) : (CompletionSignal) -> Unit {

    override operator fun invoke(signal: CompletionSignal) {
        // The token is written to the log in full.
        Logger2.log(HANDLE_TOKEN_LOG_MESSAGE + token)
    }

    private companion object {
        const val HANDLE_TOKEN_LOG_MESSAGE = "handleToken :"
    }
}
