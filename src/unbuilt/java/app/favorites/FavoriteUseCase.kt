package app.favorites

import app.catalogue.ErrorInfo
import app.catalogue.ViewStateSource
import or.a0_2
import or.y0_2

/**
 * Combines product data with favorite state and reports when a favorite reload finishes.
 */
interface FavoriteUseCase : ViewStateSource<ErrorInfo, Boolean> {
    fun observeFavorites(): y0_2
    fun observeSizeItems(): a0_2

    fun updateFavorite(productId: String, color: String)
}
