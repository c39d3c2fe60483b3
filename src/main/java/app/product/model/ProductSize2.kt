/*
 * Holds a size's nullable code, display code, name and hidden flag.
 */
package app.product.model

data class ProductSize2(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val hidden: Boolean?
) {
    /**
     * Reports the class name as ProductSize.
     */
    override fun toString(): String =
        "ProductSize(code=$code, displayCode=$displayCode, name=$name, hidden=$hidden)"
}
