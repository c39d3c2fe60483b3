/*
 * Pairs a nullable query string with a list of ProductItem2 values.
 */
package app.catalogue.model

data class QueryRelaxationItemData(
    val query : String?,
    val items : List<ProductItem2>
)
