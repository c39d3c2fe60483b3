/*
 * Observes a form field and recomputes the input view model's form validity on every change from
 * an ObservableField sender. Any other kind of sender throws IllegalStateException, and the held
 * field is used only in that message.
 */
package app.bank.registration

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class BankFieldCallback(
    private val observable: ObservableField<*>,
    private val viewModel: BankAccountInputViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(
        sender: Observable,
        propertyId: Int
    ) {
        when (sender) {
            !is ObservableField<*> -> throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
            else -> viewModel.updateFormValidity()
        }
    }
}
