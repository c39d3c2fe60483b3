/*
 * Tests whether one code is among the favorites' l2Ids. A null l2Ids gives false rather than
 * throwing.
 */
package app.catalogue

import app.favorite.model.FavoriteAllBusinessModel

internal class ContainsCodePredicate(
    private val code: String
) : Function1<FavoriteAllBusinessModel, Boolean> {

    override fun invoke(it: FavoriteAllBusinessModel): Boolean {
        return it.l2Ids?.contains(code) ?: false
    }
}
