package app.wishlist

import app.catalogue.ErrorInfo
import app.catalogue.ViewStateSource
import rx.SingleObservable

/**
 * Looks up favorites matching a single product id.
 */
interface FavoritesUseCase : ViewStateSource<ErrorInfo, Boolean> {
    fun execute(productId: String): SingleObservable<*>
}
