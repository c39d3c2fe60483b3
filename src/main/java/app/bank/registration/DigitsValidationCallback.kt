/*
 * On each change from an ObservableField, checks the view model's branch code (null is treated as
 * "") with InputChecks.isEmptyOrValid. It sets bankSelectionState to NONE on a pass or
 * MISSING_DIGITS otherwise, then recomputes form validity. Any other kind of sender throws.
 */
package app.bank.registration

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import app.ui.InputValidator.InputChecks

class DigitsValidationCallback(
    private val observable: ObservableField<*>,
    private val viewModel: BankAccountInputViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender !is ObservableField<*>) {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
        }
        val viewModel = viewModel
        viewModel.run {
            val state = if (InputChecks.isEmptyOrValid(this, branchCode.get() ?: "")) {
                BankSelectionState.NONE
            } else {
                BankSelectionState.MISSING_DIGITS
            }
            // The new state is set before validity is recomputed.
            bankSelectionState.set(state)
            updateFormValidity()
        }
    }
}
