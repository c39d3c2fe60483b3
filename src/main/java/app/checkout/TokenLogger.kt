/*
 * Takes a Disposable and does not use it. Logs "handleToken :" followed by the token given at
 * construction.
 */
package app.checkout

import logging.Logger2
import io.reactivex.rxjava3.disposables.Disposable

class TokenLogger(private val token: String) : (Disposable) -> Unit {

    override operator fun invoke(signal: Disposable) {
        Logger2.log(HANDLE_TOKEN_LOG_MESSAGE + token)
    }

    private companion object {
        const val HANDLE_TOKEN_LOG_MESSAGE = "handleToken :"
    }
}
