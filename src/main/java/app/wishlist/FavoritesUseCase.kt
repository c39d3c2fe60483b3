package app.wishlist

import app.catalogue.ViewStateSource
import rx.SingleObservable

/**
 * Looks up favorites matching a single product id.
 */
interface FavoritesUseCase : ViewStateSource {
    fun execute(productId: String): SingleObservable<*>
}
