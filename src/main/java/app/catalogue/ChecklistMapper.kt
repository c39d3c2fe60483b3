/*
 * Builds a map from each configured code to whether it appears in the favorites' l2Ids. A null
 * l2Ids gives false for every code, and duplicate codes become one key.
 */
package app.catalogue

import app.favorite.model.FavoriteAllBusinessModel

internal class ChecklistMapper(val codes: List<String>) : Function1<FavoriteAllBusinessModel, Map<String, Boolean>> {

    override fun invoke(favorites: FavoriteAllBusinessModel): Map<String, Boolean> {
        return buildMap {
            codes.forEach { code ->
                put(code, favorites.l2Ids?.contains(code) ?: false)
            }
        }
    }
}
