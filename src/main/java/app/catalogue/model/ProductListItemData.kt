/*
 * Pairs a list of product list items with a separate total count.
 */
package app.catalogue.model

import app.productlist.ProductListItem

data class ProductListItemData(
    val totalCount: Int,
    val items: List<ProductListItem>
)
