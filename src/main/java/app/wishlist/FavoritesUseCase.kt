package app.wishlist

import app.catalogue.ViewStateSource
import app.favorite.model.FavoriteProductItemBusinessModel
import io.reactivex.Observable

/**
 * Looks up favorites matching a single product id.
 */
interface FavoritesUseCase : ViewStateSource {
    fun execute(productId: String): Observable<*>

    /** The product's favourites as they stand now (the first list that [execute] gives). */
    @Suppress("UNCHECKED_CAST")
    fun fetchFavoriteState(productId: String): io.reactivex.Single<List<FavoriteProductItemBusinessModel>> =
        execute(productId).firstOrError().map { it as List<FavoriteProductItemBusinessModel> }
}
