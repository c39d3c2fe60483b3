/*
 * Holds one product colour option with its codes, name and favourite and hidden state.
 */
package app.product.model

data class ProductColor2(
    val code: String,
    val displayCode: String?,
    val filterCode: String?,
    val name: String?,
    val isFavorite: Boolean,
    val hidden: Boolean?
) {
    /**
     * Labels output ProductColor, not ProductColor2.
     */
    override fun toString(): String =
        "ProductColor(code=$code, displayCode=$displayCode, filterCode=$filterCode, name=$name, " +
            "isFavorite=$isFavorite, hidden=$hidden)"
}
