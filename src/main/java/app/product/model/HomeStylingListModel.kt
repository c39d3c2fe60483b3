/*
 * Wraps the ordered list of home styling entries as one immutable value.
 */
package app.product.model

data class HomeStylingListModel(
    val items: List<HomeStylingItem2>
) {
    override fun toString(): String {
        return "HomeStylingListBusinessModel(items=$items)"
    }
}
