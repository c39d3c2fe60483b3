/*
 * Holds one saved search and derives its display text once, at construction, from its type: the
 * keyword for keyword and feature entries, and taxonomy names for the two category kinds.
 */
package app.search2

data class SearchHistory(
        val id: Long = 0,
        val type: SearchType2,
        val keyword: String = "",
        val url: String = "",
        val timestamp: Long = 0,
        val genderTaxonomy: TaxonomyItem? = null,
        val classTaxonomy: TaxonomyItem? = null,
        val categoryTaxonomy: TaxonomyItem? = null,
        val depth: Int = 0
) {
    /**
     * Both category kinds show the class name, or an empty string when no class is set.
     */
    val primaryLabel =
            when (type) {
                SearchType2.KEYWORD -> keyword
                SearchType2.CATEGORY -> classTaxonomy?.name ?: ""
                SearchType2.FEATURE -> keyword
                SearchType2.NEWCATEGORY -> classTaxonomy?.name ?: ""
            }

    val secondaryLabel =
            when (type) {
                SearchType2.KEYWORD -> keyword
                // Falls back from category name to class name to an empty string.
                SearchType2.CATEGORY -> categoryTaxonomy?.name ?: classTaxonomy?.name ?: ""
                SearchType2.FEATURE -> keyword
                // Falls back to the keyword when no class is set.
                SearchType2.NEWCATEGORY -> classTaxonomy?.name ?: keyword
            }

    val label =
            when (type) {
        SearchType2.KEYWORD -> null
        // Null without a gender; gender "men" with class "Tops" gives "MEN / Tops", and no class
        // gives just "MEN".
        SearchType2.CATEGORY ->
                genderTaxonomy?.name?.let { genderName ->
                    classTaxonomy?.name?.let { className ->
                        listOf(genderName.uppercase(), className).joinToString(" / ")
                    }?: genderName.uppercase()
                }
        SearchType2.FEATURE -> null
        // Gender "women" with category "Shoes" gives "WOMEN / Shoes".
        SearchType2.NEWCATEGORY ->
                listOf(
                        genderTaxonomy?.name?.uppercase(),
                        categoryTaxonomy?.name
                ).joinToString(" / ")
    }

    data class TaxonomyItem(val id: Int? = null, val name: String, val key: String? = null)
}
