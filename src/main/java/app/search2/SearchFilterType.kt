/*
 * Lists the individual filter kinds that SearchFilterGroup gathers into titled sections.
 */
package app.search2

enum class SearchFilterType {
    STORE, INVENTORY_CONDITION, SIZE, COLOR, GENDER, CATEGORY, SUBCATEGORY, ADDITIONAL_SUBCATEGORY, PRICE, OTHER
}
