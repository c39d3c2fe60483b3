/*
 * Gathers SearchFilterType values into the sections used for search filters. Each section carries
 * a string resource id for its title.
 */
package app.search2

import com.dorritor.ja.catalogue.R

/**
 * Each filter type appears in exactly one group. STORE covers two types, and TAXONOMY covers four,
 * from gender down to additional subcategory.
 */
enum class  SearchFilterGroup(val filterTypes: List<SearchFilterType>, val title: Int) {
    STORE(listOf(SearchFilterType.STORE, SearchFilterType.INVENTORY_CONDITION), R.string.text_search_filter_stock),
    SIZE(listOf(SearchFilterType.SIZE), R.string.text_size),
    COLOR(listOf(SearchFilterType.COLOR), R.string.text_color),
    TAXONOMY(listOf(SearchFilterType.GENDER, SearchFilterType.CATEGORY, SearchFilterType.SUBCATEGORY, SearchFilterType.ADDITIONAL_SUBCATEGORY), R.string.text_search_filter_gender_and_category),
    PRICE(listOf(SearchFilterType.PRICE), R.string.text_price),
    OTHER(listOf(SearchFilterType.OTHER), R.string.text_deals)
}
