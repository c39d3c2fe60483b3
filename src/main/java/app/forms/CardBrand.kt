/*
 * Tells a card's brand from its number, from a server value or from a variant name, and lays the
 * number out in that brand's digit groups. Detection strips non-digits and then tries the brands
 * in declaration order. Brands without a prefix pattern are reached only by name.
 */
package app.forms

import com.dorritor.ja.catalogue.R

/**
 * A payment method's brand. Card brands are told apart by the leading digits of the number;
 * numberLength is the length of the number as getFormattedNumber writes it, spaces included.
 */
enum class CardBrand(
    val displayName: String,
    val imageRes: Int,
    val numberLength: Int,
    private val groups: IntArray,
    private val prefix: Regex?
) {
    VISA("VISA", R.drawable.lib_payment_ic_creditcard_account_payment, 19, intArrayOf(4, 4, 4, 4), Regex("^4")),
    MASTER("Mastercard", R.drawable.lib_payment_ic_creditcard_account_payment, 19, intArrayOf(4, 4, 4, 4),
        Regex("^(5[1-5]|2[2-7])")),
    JCB("JCB", R.drawable.lib_payment_ic_creditcard_account_payment, 19, intArrayOf(4, 4, 4, 4), Regex("^35")),
    /**
     * 15 digits in groups of 4, 6 and 5, plus two spaces, give the length of 17.
     */
    AMEX("American Express", R.drawable.lib_payment_ic_creditcard_account_payment, 17, intArrayOf(4, 6, 5),
        Regex("^3[47]")),
    /**
     * 14 digits in groups of 4, 6 and 4, plus two spaces, give the length of 16.
     */
    DINERS("Diners Club", R.drawable.lib_payment_ic_creditcard_account_payment, 16, intArrayOf(4, 6, 4),
        Regex("^3(0[0-5]|[689])")),
    DPAY("DPAY", R.drawable.lib_payment_ic_dpay_account_payment, MAX_LENGTH_VALUE, intArrayOf(4, 4, 4, 4), null),
    BANK("", R.drawable.lib_payment_ic_banc_account_payment, MAX_LENGTH_VALUE, intArrayOf(4, 4, 4, 4), null),
    UNKNOWN("", 0, MAX_LENGTH_VALUE, intArrayOf(4, 4, 4, 4), null);

    /**
     * The digits of number in this brand's groups, one space between groups, e.g. "4111 1111 1111 1111".
     */
    fun getFormattedNumber(number: String): String {
        val digits = number.filter { it.isDigit() }
        val out = StringBuilder()
        var start = 0
        for (size in groups) {
            // Stops once the digits run out, so a short number gets no trailing space: "41111"
            // becomes "4111 1".
            if (start >= digits.length) break
            if (out.isNotEmpty()) out.append(' ')
            val end = minOf(start + size, digits.length)
            out.append(digits, start, end)
            start = end
        }
        // Digits beyond the last group join it without a space, so 17 digits on VISA end in a
        // five-digit group.
        if (start < digits.length) out.append(digits, start, digits.length)
        return out.toString()
    }

    companion object {
        /** The longest formatted card number of any brand. */
        const val MAX_LENGTH = MAX_LENGTH_VALUE

        /** The card brand that the number's leading digits name; UNKNOWN when none does. */
        fun of(number: String): CardBrand {
            val digits = number.filter { it.isDigit() }
            // A null prefix compares as false, so DPAY, BANK and UNKNOWN never come from a number.
            // A number starting with 36 matches DINERS, and one starting with 35 matches JCB.
            return values().firstOrNull { it.prefix?.containsMatchIn(digits) == true } ?: UNKNOWN
        }

        fun find(number: String): CardBrand = of(number)

        /** The brand whose name the server sends (e.g. "VISA", "JCB"); UNKNOWN for any other. */
        fun fromValue(value: String?): CardBrand =
            values().firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN

        /** The brand of an upper-cased card variant, matched by constant or display name. */
        fun fromVariant(variant: String): CardBrand =
            values().firstOrNull { it.name == variant || (it.displayName.isNotEmpty() && it.displayName.uppercase() == variant) }
                ?: UNKNOWN

        /**
         * A null name gives UNKNOWN. Any other name must match case-exactly, so "MASTERCARD" finds
         * MASTER through its display name while "mastercard" finds nothing.
         */
        fun fromName(name: String?): CardBrand = if (name == null) UNKNOWN else fromVariant(name)
    }
}

/**
 * 19 fits a 16-digit number in four groups with three spaces, the longest layout here.
 */
private const val MAX_LENGTH_VALUE = 19
