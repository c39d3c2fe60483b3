/*
 * Pairs a query, which may be null, with the product items shown for it.
 */
package app.productlist

data class QueryRelaxationProductListItem(val query: String?, val productList: List<ProductItem2>)
