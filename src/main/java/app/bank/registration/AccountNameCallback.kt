/*
 * Listens for property changes and asks the bank account input view model to recompute form
 * validity whenever the sender is an ObservableField. Any other sender throws
 * IllegalStateException, and the held field appears only in that message.
 */
package app.bank.registration

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class AccountNameCallback(
    private val observable: ObservableField<*>,
    private val viewModel: BankAccountInputViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        when (sender) {
            !is ObservableField<*> -> throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $observable")
            else -> viewModel.updateFormValidity()
        }
    }

}
