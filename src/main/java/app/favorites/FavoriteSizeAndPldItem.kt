/*
 * One size row under a colour; hasPld holds only when a pld is attached whose name passes
 * StringUtils.hasText.
 */
package app.favorites

import app.oblanex.StringUtils

data class FavoriteSizeAndPldItem(
        val name: String?,
        val code: String?,
        val displayCode: String?,
        val l2Id: String?,
        var isFavorite: Boolean,
        val hidden: Boolean,
        val pld: FavoritePldItem?
) {
    val hasPld: Boolean = pld != null && StringUtils.hasText(pld.name)
}
