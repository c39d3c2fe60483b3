/*
 * Groups search suggestions by taxonomy depth and lists one depth's suggestions, optionally
 * narrowed to one category.
 */
package app.search2

import app.catalogue.Taxonomy

data class TaxonomyBusinessModel(val categories: Map<Taxonomy, List<SearchSuggestion>>) {
    /** The name the gender mappers read [categories] by. */
    val taxonomies get() = categories

    fun getItemsForDepth(
            taxonomyDepth: Taxonomy,
            categoryId: Int?
    ): List<SearchSuggestion> {
        val items = categories[taxonomyDepth] ?: emptyList()
        // A null categoryId keeps every item; a missing depth yields an empty list.
        return items.filter { item ->
            categoryId == null || item.categoryIds.orEmpty().contains(categoryId)
        }
    }
}
