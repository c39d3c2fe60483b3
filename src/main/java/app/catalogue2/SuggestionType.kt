package app.catalogue2

/**
 * An enum that tells the suggestion list controller what kind of information it should show.
 */
enum class SuggestionType {
    /**
     * The order of these values does not matter. The code only picks between them by name in when
     * expressions.
     */
    KEYWORDS, CATEGORY, FEATURES;
}
