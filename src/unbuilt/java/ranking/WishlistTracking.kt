package ranking

import app.favorites.FavoriteViewModel

/** Reports the wishlist operation of the favourite dialog opened from [screenName] (its attribute code). */
fun FavoriteViewModel.trackWishlist(screenName: String) = trackWishlistOperation(attrCode = screenName)
