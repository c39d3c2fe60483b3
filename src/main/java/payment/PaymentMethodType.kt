/*
 * Payment methods, each with an index and the icon, title and description resources that display
 * it.
 */
package payment

import com.dorritor.ja.catalogue.R

enum class PaymentMethodType(val index: Int, val image: Int, val title: Int, val description: Int) {
    BANK(0, R.drawable.lib_payment_ic_banc_account_payment, R.string.text_uqpay_payment_bank, R.string.text_uqpay_payment_bank_description),
    CREDITCARD(1, R.drawable.lib_payment_ic_creditcard_account_payment, R.string.text_uqpay_payment_creditcard, R.string.text_uqpay_payment_creditcard_description),
    /**
     * Shares index 1, icon and title with CREDITCARD and differs only in description, so index
     * cannot tell the two apart; index also differs from ordinal, as DPAY has ordinal 3 but index
     * 2.
     */
    UNREGISTER_CREDITCARD(1, R.drawable.lib_payment_ic_creditcard_account_payment, R.string.text_uqpay_payment_creditcard, R.string.text_uqpay_error_credit_card_description),
    DPAY(2, R.drawable.lib_payment_ic_dpay_account_payment, R.string.text_d_pay, R.string.text_uqpay_payment_d_pay_description)
}
