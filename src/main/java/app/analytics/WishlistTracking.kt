package app.analytics

import app.favorites.FavoriteViewModel

/**
 * Reports the favourite dialog's wishlist operation: [wishListAction] is its Certona attribute code ("APPSEARCH",
 * "APPCATEGORY"; none sends no Certona request) and [host] the list it was opened from, as the analytics view type.
 */
fun FavoriteViewModel.trackWishlist(wishListAction: String?, host: String) =
    trackWishlistOperation(attrCode = wishListAction, viewTypeCode = host)
