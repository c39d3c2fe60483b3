/*
 * images is a var, and each constant is one shared instance, so assigning it changes the icons for
 * every later user of that constant.
 */
package payment

import app.domain.BankType
import app.domain.PaymentMethod
import com.dorritor.ja.catalogue.R

/**
 * The rows of the payment method options sheet: for the default method, for another registered
 * method, or the methods that can be added (with or without d払い). titles and images run in step.
 */
enum class CardOptionType(val titles: List<Int>, var images: List<Int>) {
    /**
     * DEFAULT and NORMAL hold identical lists, so only the constant a caller picks tells them
     * apart.
     */
    DEFAULT(
        listOf(R.string.text_uqpay_settings_option, R.string.text_uqpay_remove),
        listOf(R.drawable.lib_payment_ic_creditcard_account_payment, R.drawable.lib_payment_ic_store)
    ),
    NORMAL(
        listOf(R.string.text_uqpay_settings_option, R.string.text_uqpay_remove),
        listOf(R.drawable.lib_payment_ic_creditcard_account_payment, R.drawable.lib_payment_ic_store)
    ),
    /**
     * Indexes 0, 1 and 2 are bank, text_d_pay and credit card.
     */
    ADD(
        listOf(R.string.text_uqpay_payment_bank, R.string.text_d_pay, R.string.text_uqpay_payment_creditcard),
        listOf(
            R.drawable.lib_payment_ic_banc_account_payment,
            R.drawable.lib_payment_ic_dpay_account_payment,
            R.drawable.lib_payment_ic_creditcard_account_payment
        )
    ),
    /**
     * ADD without its middle entry, so the credit card row moves from index 2 to index 1.
     */
    ADD_EXCEPT_DPAY(
        listOf(R.string.text_uqpay_payment_bank, R.string.text_uqpay_payment_creditcard),
        listOf(R.drawable.lib_payment_ic_banc_account_payment, R.drawable.lib_payment_ic_creditcard_account_payment)
    );

    /** The icon of the account's own kind of payment method. */
    fun getNormalImageRes(account: PaymentMethod): Int = when (account.type) {
        // Every type other than BANK_ACCOUNT and D_PAY falls through to the credit card icon.
        BankType.BANK_ACCOUNT -> R.drawable.lib_payment_ic_banc_account_payment
        BankType.D_PAY -> R.drawable.lib_payment_ic_dpay_account_payment
        else -> R.drawable.lib_payment_ic_creditcard_account_payment
    }
}
