/*
 * A product screen contract. ProductViewModel needs setProductIds before loadProduct.
 */
package app.product

import app.catalogue.ViewStateSource

interface ProductActions : ViewStateSource {

    fun setProductIds(productId: String, variantId: String?)

    fun loadProduct()
}
