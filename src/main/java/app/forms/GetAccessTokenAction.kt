/*
 * Ignores the incoming string and requests credit card registration from the manager, passing
 * true.
 */
package app.forms

import app.payment.Registration
import io.reactivex.SingleSource

internal class GetAccessTokenAction(private val viewModel: RegisterCardViewModel) : (String) -> SingleSource<Registration> {

    override fun invoke(pci256: String): SingleSource<Registration> = viewModel.manager.registerCreditCard(true)
}
