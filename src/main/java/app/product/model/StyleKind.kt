/*
 * Style kinds with two-letter codes that convert both ways, so fromValue(kind.getValue()) returns
 * the same kind.
 */
package app.product.model

/**
 * Style type: book or hint
 *
 */
enum class StyleKind {
    BOOK,
    HINT;

    fun getValue(): String {
        return when (this) {
            BOOK -> "sb"
            HINT -> "sh"
        }
    }

    companion object {
        fun fromValue(value: String): StyleKind {
            // Matching is exact, so "SB", an empty string or any unknown code falls back to HINT.
            return when (value) {
                BOOK.getValue() -> BOOK
                HINT.getValue() -> HINT
                else -> HINT
            }
        }
    }
}
