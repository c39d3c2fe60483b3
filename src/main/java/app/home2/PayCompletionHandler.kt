/*
 * Logs each pay completion message at debug level and forwards it unchanged to the view model's
 * error message stream.
 */
package app.home2

import app.home2.MembershipViewModel

import kotlin.jvm.internal.Lambda
import logging.Logger2

class PayCompletionHandler(
    private val viewModel: MembershipViewModel
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(message: String): Unit = with(viewModel) {
        Logger2.debug("getPayCompletionStream : $message")
        errorMessages.onNext(message)
    }
}
