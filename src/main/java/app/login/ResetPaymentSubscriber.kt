/*
 * Forwards whatever value arrives, untyped and unchecked, straight to handlePaymentAction; no
 * conversion or filtering happens here.
 */
package app.login

import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel

/** The signed-in account's uid arrived: an open payment screen loads its data again for it. */
class ResetPaymentSubscriber(private val viewModel: NewWebLoginViewModel) : (Any) -> Unit {
    override fun invoke(uid: Any) {
        viewModel.handlePaymentAction(uid)
    }
}
