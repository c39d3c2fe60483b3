/*
 * Deposit types, each with a label resource, a codeCSP sent at bank registration and a codeBFF
 * stored in the payment method; NONE's codes are empty.
 */
package app.bank.registration

import com.dorritor.ja.catalogue.R
import java.io.Serializable

enum class DepositType(
    val resId: Int,
    val codeCSP: String,
    val codeBFF: String
) : Serializable {

    NONE(R.string.lib_payment_bank_input_form_deposit_type_none, "", ""),
    SAVINGS(R.string.text_uqpay_deposit_type_ordinary_deposit_label, "1", "SAVINGS_ACCOUNT"),
    CHECKING(R.string.text_uqpay_deposit_type_current_account, "2", "CHECKING_ACCOUNT")
}
