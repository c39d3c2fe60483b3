/*
 * Contract for streaming products with favourite flags, a signal stream for size items, and
 * reloading a product in a given colour.
 */
package app.favorites

import app.catalogue.ViewStateSource
import app.product.model.ProductBusinessModel
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableHide

interface FavoriteUseCase : ViewStateSource {
    fun observeFavorites(): Observable<ProductBusinessModel>
    fun observeSizeItems(): ObservableHide<*>

    fun updateFavorite(productId: String, color: String)
}
