/*
 * One pld option of a size; onFavoriteClicked toggles its isFavorite in place.
 */
package app.favorites

data class FavoritePldItem(
        val name: String?,
        val code: String?,
        val displayCode: String,
        val l2Id: String?,
        val hidden: Boolean,
        var isFavorite: Boolean
)
