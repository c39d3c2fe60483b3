/*
 * Reacts only when the field gains focus. Losing focus does nothing, and each new focus emits
 * again.
 */
package app.bank.registration

import android.view.View

/**
 * The deposit type field takes no typing: when it gains focus, the form asks for the deposit type choice with
 * the type chosen so far, and the screen opens the choice dialog.
 */
internal class DepositTypeFocusListener(private val fragment: BankInputFormFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val viewModel = fragment.viewModel
            // When no type has been chosen yet, the emission carries DepositType.NONE rather than
            // null.
            viewModel.depositTypeSelection.onNext(viewModel.depositType.get() ?: DepositType.NONE)
        }
    }
}
