package app.product

import app.catalogue.ErrorInfo
import app.catalogue.ViewStateSource

/**
 * Callers must set the product ids before loading the product.
 */
interface ProductActions : ViewStateSource<ErrorInfo, Boolean> {

    fun setProductIds(productId: String, variantId: String?)

    fun loadProduct()
}
