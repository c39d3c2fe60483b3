/*
 * Immutable value for one home styling entry: its style id, image URL, favourite state and
 * wishlist switch.
 */
package app.product.model

data class HomeStylingItem2(
    val styleId: String,
    val imageUrl: String,
    val isFavorite: Boolean,
    val isStylingWishlistEnabled: Boolean
) {
    override fun toString(): String {
        return "HomeStylingItem(styleId=$styleId, imageUrl=$imageUrl, isFavorite=$isFavorite, " +
            "isStylingWishlistEnabled=$isStylingWishlistEnabled)"
    }
}
