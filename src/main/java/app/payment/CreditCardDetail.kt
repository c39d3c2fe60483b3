/*
 * Gson-mapped card record with helpers that format its brand, expiry and number for display. Each
 * helper reads only the stored fields and returns a non-null string.
 */
package app.payment

import app.forms.CardBrand
import com.google.gson.annotations.SerializedName
import java.util.Locale
import logging.Logger2

/**
 * クレジットカード情報
 */
data class CreditCardDetail(@SerializedName("cardId") val cardId: String?,
                            @SerializedName("holder") val holder: String?,
                            @SerializedName("number") val number: String?,
                            @SerializedName("variant") val variant: String?,
                            @SerializedName("expiration") val expiration: String?,
                            @SerializedName("registrationDateTime") val registrationDateTime: Long?){

    fun getBrandDisplayName(): String {
        // A null variant becomes an empty string and is uppercased before the CardBrand lookup, so
        // the lookup ignores letter case.
        val brandNameUpper = (variant ?: "").uppercase()
        return CardBrand.fromVariant(brandNameUpper).displayName
    }

    fun getFormattedExpiration(): String {
        // Reformatting happens only when the default locale equals Locale.JAPAN.
        if (Locale.getDefault()  == Locale.JAPAN) {
            val exp = expiration
            // The value must be exactly four characters in MMYY order, for example "0527" becomes
            // "05/2027".
            if (exp != null && exp.length == 4) {
                val month = exp.substring(0, 2) // MM
                val year = exp.substring(2, 4) // YY

                return month.plus("\u002f")
                        .plus("20")
                        .plus(year)
            }
        }

        // In other locales, or for a value of any other length, the raw expiration is returned, or
        // an empty string if it is null.
        return expiration ?: ""
    }

    fun getMaskedCardNumber(): String {

        val s = number ?: ""
        // Keeps only the last 8 characters of longer numbers
        val maskNumber = when {
            s.isEmpty() -> ""
            // For example, a 12-character value loses its first 4 characters, while values of 8
            // characters or fewer pass through unchanged.
            s.length > 8 -> s.slice(s.length - 8 until s.length)
            else -> s
        }
        // Only the method name is logged, not the number.
        Logger2.logger.b("getMaskedCardNumber")
        return maskNumber
    }

}
