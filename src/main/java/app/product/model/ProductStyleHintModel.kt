/*
 * Wraps the list of user style items as one immutable value.
 */
package app.product.model

data class ProductStyleHintModel(val items: List<UserStyleItem2>) {
    override fun toString(): String {
        return "ProductStyleHintBusinessModel(items=$items)"
    }
}
