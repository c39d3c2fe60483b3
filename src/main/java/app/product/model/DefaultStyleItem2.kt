/*
 * Holds a style's id, image URL and favorite flag, false by default.
 */
package app.product.model

data class DefaultStyleItem2(
    val styleId: String,
    val imageUrl: String,
    val isFavorite: Boolean = false
) {
    /**
     * Reports the class name as DefaultStyleItem.
     */
    override fun toString(): String =
        "DefaultStyleItem(styleId=$styleId, imageUrl=$imageUrl, isFavorite=$isFavorite)"
}
