/*
 * Holds a nullable code, display code, name and hidden flag.
 */
package app.product.model

data class ProductPld2(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val hidden: Boolean?
) {
    /**
     * Reports the class name as ProductPld.
     */
    override fun toString(): String =
        "ProductPld(code=$code, displayCode=$displayCode, name=$name, hidden=$hidden)"
}
