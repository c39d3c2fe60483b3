/*
 * An interface whose default methods hand off to the InputChecks object, so an implementer
 * overrides isValid alone and gets the normalising extensions inside its own code; the object can
 * also be called directly.
 */
package app.ui

import java.text.Normalizer

/**
 * Checks for form input. A form says what valid input is in isValid (digits only unless it says
 * otherwise) and gets the string normalisations used to compare bank and card names.
 */
interface InputValidator {

    /**
     * The default accepts digits alone, so a form that takes letters has to override it.
     */
    fun isValid(input: String?): Boolean = InputChecks.isDigitsOnly(input)

    /** An empty input passes (nothing typed yet); anything else has to be valid. */
    fun isEmptyOrValid(input: String): Boolean = InputChecks.isEmptyOrValid(this, input)

    fun String.normalizeNfkc(): String = InputChecks.normalizeNfkc(this)

    fun String.hiraganaToKatakana(): String = InputChecks.hiraganaToKatakana(this)

    object InputChecks {

        /** True for a non-empty string of the digits 0-9 alone. */
        fun isDigitsOnly(input: String?): Boolean = !input.isNullOrEmpty() && input.all { it in '0'..'9' }

        /** True when input starts with a month from 01 to 12, e.g. "07/28" or "12". */
        fun isValidMonth(input: String?): Boolean {
            // Example: "07/28" takes "07" and gives 7; "ab" and null return false here.
            val month = input?.take(2)?.toIntOrNull() ?: return false
            // The length check rejects a one-character input such as "1" even though it parses to
            // a month.
            return input.take(2).length == 2 && month in 1..12
        }

        /** True for empty input, which is not flagged yet, or input the validator accepts. */
        fun isEmptyOrValid(validator: InputValidator, input: String): Boolean = input.isEmpty() || validator.isValid(input)

        /** Folds full-width letters and digits and half-width kana to their plain forms. */
        fun normalizeNfkc(input: String): String = Normalizer.normalize(input, Normalizer.Form.NFKC)

        /** Hiragana written as katakana, e.g. "みずほ" as "ミズホ"; other characters stay. */
        fun hiraganaToKatakana(input: String): String =
            String(CharArray(input.length) { i ->
                val c = input[i]
                // Hiragana ぁ (U+3041) to ゖ (U+3096) sit 0x60 below their katakana, so ぁ becomes ァ
                // (U+30A1); the prolonged mark and punctuation lie outside the range and stay.
                if (c in '\u3041'..'\u3096') c + 0x60 else c
            })
    }
}
