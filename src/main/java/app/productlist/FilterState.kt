/*
 * Plain value holders in which any id may be null; data-class equality makes two requests with the
 * same ids compare equal.
 */
package app.productlist

/**
 * The taxonomy ids of a product list's last request, as the filter screen reads them: gender,
 * category and subcategory, and the requested path whose categoryId stands in for a missing category.
 */
data class FilterState(val gender: Int?, val category: Int?, val subCategory: Int?, val taxonomy: Path) {
    data class Path(val genderId: Int?, val categoryId: Int?, val subCategoryId: Int?, val additionalSubcategoryId: Int?)
}
