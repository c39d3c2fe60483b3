/*
 * Immutable product record for a store product list, holding identifiers, image maps, a gender
 * name and optional lists of SKUs, colors, sizes and ProductPld2 entries.
 */
package store.product

import app.product.model.ProductColor2
import app.product.model.ProductPld2
import app.product.model.ProductSize2

/**
 * Only the two image maps are non-null; every other field, including each list, may be null.
 */
data class StoreListProductBusinessModel(val l1Id: String?,
                                         val mainImages: Map<String, String>,
                                         val chipImages: Map<String, String>,
                                         val genderName: String?,
                                         val productId: String?,
                                         val skus: List<StoreProductSku>?,
                                         val colors: List<ProductColor2>?,
                                         val sizes: List<ProductSize2>?,
                                         val plds: List<ProductPld2>?)
