/*
 * Holds one colour for the favourites sheet, with a label that joins the display code and the
 * name.
 */
package app.favorites

data class FavoriteColorItem(
        val name: String?,
        val code: String?,
        val displayCode: String,
        val hidden: Boolean
) {

    val displayLabel: String = "$displayCode $name"

    @JvmField val colorName: String? = name
}
