/*
 * Holds the chosen gender and class suggestions plus any further categories, and reads each one's
 * id, name and slug from the suggestion's suggestionId, title and subtitle.
 */
package app.category

import app.search2.SearchSuggestion

data class SelectedCategories(
    val genderCategory: SearchSuggestion,
    val classCategory: SearchSuggestion,
    val nextCategories: List<SearchSuggestion>
) {
    val genderId get() = genderCategory.suggestionId
    val genderName get() = genderCategory.title
    val genderSlug get() = genderCategory.subtitle // yes it's subtitle

    val classId get() = classCategory.suggestionId
    val className get() = classCategory.title
    val classSlug get() = classCategory.subtitle // yes it's subtitle
}
