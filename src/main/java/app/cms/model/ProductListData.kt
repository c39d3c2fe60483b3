/*
 * An abstract block base that exposes a product list and an optional schemes string.
 */
package app.cms.model

import app.product.model.ProductItem2
import app.cms.block.BlockData

abstract class ProductListData(open val products: List<ProductItem2>): BlockData() {
    open val schemes: String? = null
}
