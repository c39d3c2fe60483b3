/*
 * Wraps the list of default style items as one immutable value.
 */
package app.product.model

data class ProductStyleBookModel(val items: List<DefaultStyleItem2>) {
    override fun toString(): String {
        return "ProductStyleBookBusinessModel(items=$items)"
    }
}
