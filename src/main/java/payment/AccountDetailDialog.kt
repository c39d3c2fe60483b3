package payment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.domain.BankAccount
import app.domain.CreditCard
import app.domain.PaymentMethod
import com.dorritor.ja.catalogue.R

/**
 * Shows the payment method passed under the "account" argument: its name and number, and the
 * holder's name.
 */
class AccountDetailDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val account = requireArguments().getSerializable("account") as PaymentMethod
        val title = when (account) {
            is CreditCard -> account.cardBrand.displayName + account.getShortNumber()
            is BankAccount -> (account.bankName ?: "") + " " + account.maskedNumber
            else -> getString(R.string.text_d_pay)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(account.holderName.orEmpty())
            .setPositiveButton(R.string.text_ok, null)
            .create()
    }
}
