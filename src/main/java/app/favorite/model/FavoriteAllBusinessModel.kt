/*
 * Holds the l2Ids of all favourites; the list and each id in it may be null.
 */
package app.favorite.model

data class FavoriteAllBusinessModel(
    val l2Ids: List<String?>?
)
