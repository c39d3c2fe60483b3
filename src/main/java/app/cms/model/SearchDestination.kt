/*
 * Search target with query, category path, color and size codes, sort and paging; built on a null
 * property, so category and label start as "blank".
 */
package app.cms.model

data class SearchDestination(
    val dest: NavigationData.Property? = null,
    val query: String? = null,
    val path: String? = null,
    val colorCodes: List<String>? = null,
    val sizeCodes: List<String>? = null,
    val sort: Int? = null,
    val offset: Int? = null,
    val limit: Int? = null
) : NavigationData(null) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    val keyword: String? = null
    val brand: String? = null

    /** The category the search is narrowed to: its path. */
    val categoryCode: String? get() = path

}
