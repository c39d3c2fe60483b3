/*
 * Holds a promotion's id and description; toString labels it ProductKingPromotion.
 */
package app.product.model

data class ProductKingPromotion2(
    val promoId: String,
    val description: String
) {
    override fun toString(): String =
        "ProductKingPromotion(promoId=$promoId, description=$description)"
}
