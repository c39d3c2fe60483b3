/*
 * Wraps a list of next-product models, which is empty when none is given.
 */
package app.product.model

data class NextProductBusinessModel(
    val nextModel: List<NextProductModel> = emptyList()
)
