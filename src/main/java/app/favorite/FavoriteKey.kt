package app.favorite

/** One favourite as the cart item's cell removes it: by its colour, size and variant (l2 id), not by product id. */
data class FavoriteKey(val colorCode: String, val sizeCode: String, val variantId: String?)
