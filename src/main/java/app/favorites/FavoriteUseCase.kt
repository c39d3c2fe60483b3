package app.favorites

import app.catalogue.ViewStateSource
import or.a0_2
import dr.l_2
import app.product.model.ProductBusinessModel

/**
 * Combines product data with favorite state and reports when a favorite reload finishes.
 */
interface FavoriteUseCase : ViewStateSource {
    fun observeFavorites(): l_2<ProductBusinessModel>
    fun observeSizeItems(): a0_2<*>

    fun updateFavorite(productId: String, color: String)
}
