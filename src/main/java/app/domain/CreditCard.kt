/*
 * Models a credit card payment method whose expiry is judged against the device clock. The
 * constructor passes holder, code, bank, brand, number and default flag up to PaymentMethod, with
 * the credit card bank type and selected set to false. Both expiry checks add 2000 to the
 * two-digit year and subtract 1 for Calendar's zero-based month.
 */
package app.domain

import app.forms.CardBrand
import com.dorritor.ja.catalogue.R
import java.util.Calendar

class CreditCard constructor(
    val expirationYear: Int? = 0,
    val expirationMonth: Int? = 0,
    val holderName2: String = "",
    bankName: String? = null,
    holderName: String = "",
    cardCode: String = "",
    brand: CardBrand = CardBrand.UNKNOWN,
    displayNumber: String = "",
    isDefault: Boolean? = false,
) : PaymentMethod(
    BankType.CREDIT_CARD,
    holderName,
    false,
    cardCode,
    bankName,
    brand,
    displayNumber,
    isDefault,
) {
    /**
     * Ninety days in milliseconds, 7,776,000,000; the trailing L makes the final multiply Long.
     */
    private val expiryWindowMillis: Long = 90 * 24 * 60 * 60 * 1000L

    /**
     * Null when either part is missing. Any future point, however distant, gives the "soon"
     * string. Day and time come from now.
     */
    val expiryLabel: Int?
        get() {
            if (expirationYear == null || expirationMonth == null) return null
            val now = System.currentTimeMillis()
            val check = Calendar.getInstance()
            check.set(Calendar.YEAR, expirationYear + 2000)
            check.set(Calendar.MONTH, expirationMonth - 1)
            val diff = check.timeInMillis - now
            return if (diff < 0) {
                // expired
                R.string.text_uqpay_credit_card_expiration_date_expires
            } else {
                // so close to expired
                R.string.text_uqpay_credit_card_expiration_date_soon
            }
        }

    /**
     * Missing parts count as expired. Checks against the first of the expiry month. The
     * non-absolute check is also true once that date has passed.
     */
    fun isExpired(absoluteExpired: Boolean): Boolean {
        if (expirationYear == null || expirationMonth == null) return true
        val now = System.currentTimeMillis()
        val check = Calendar.getInstance()
        check.set(Calendar.DAY_OF_MONTH, 1)
        check.set(Calendar.YEAR, expirationYear + 2000)
        check.set(Calendar.MONTH, expirationMonth - 1)
        return if (absoluteExpired) {
            check.timeInMillis < now
        } else {
            (check.timeInMillis - now) < expiryWindowMillis
        }
    }
}
