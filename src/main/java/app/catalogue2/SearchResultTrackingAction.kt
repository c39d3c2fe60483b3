/*
 * Sends a wishlist tracking event with the fixed values APPSEARCH and search_result through the
 * host dialog's view model. The holder is ignored.
 */
package app.catalogue2

import app.analytics.trackWishlist
import favorite.FavoriteSkuActionMenuDialog
import app.settings.SingletonHolder

class SearchResultTrackingAction(private val trackingHost: FavoriteSkuActionMenuDialog) : (SingletonHolder) -> Unit {
    override fun invoke(holder: SingletonHolder) {
        trackingHost.viewModel.trackWishlist("APPSEARCH", "search_result")
    }
}
