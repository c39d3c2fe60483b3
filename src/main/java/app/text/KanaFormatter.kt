/*
 * Two string rewrites for kana name input: Unicode NFKC normalisation, and a
 * character-by-character mapping of ASCII to full width.
 */
package app.text


/** Brings kana name input into the form the bank account form checks: full-width katakana and full-width ASCII. */
object KanaFormatter {

    object Normalizer {

        /** NFKC folds half-width katakana (and their voiced marks) into full-width katakana. */
        @JvmStatic
        fun normalize(text: String): String = java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFKC)

        /** Half-width ASCII letters, digits and signs become their full-width forms; a space becomes an ideographic space. */
        @JvmStatic
        fun toFullWidth(text: String): String = buildString(text.length) {
            for (c in text) {
                // The offset moves printable ASCII onto the full-width block: 'A' (U+0041) becomes
                // U+FF21 'Ａ' and '~' becomes U+FF5E; kana and other characters pass through.
                append(
                    when (c) {
                        ' ' -> '\u3000'
                        in '!'..'~' -> c + 0xFEE0
                        else -> c
                    }
                )
            }
        }
    }
}
