/*
 * Lists the account-number error states, each carrying the string resource id of its message.
 */
package app.bank.registration

import com.dorritor.ja.catalogue.R

enum class AccountNumberError(val resId: Int) {
    NONE(R.string.lib_payment_bank_input_form_account_number_error_none),
    MISSING_DIGITS(R.string.text_uqpay_error_bank_account_number_01),
    NO_CONFIRMATION(R.string.text_uqpay_error_bank_account_number_02),
}
