package ranking

import app.favorites.FavoriteViewModel
import app.analytics.trackWishlist as trackWishlistOperation

/** app.analytics.trackWishlist under the names the ranking screens call it by. */
fun FavoriteViewModel.trackWishlist(wishListAction: String?, host: String) = trackWishlistOperation(wishListAction, host)

/** The wishlist operation of the favourite dialog opened from [screenName], with no Certona attribute code. */
fun FavoriteViewModel.trackWishlist(screenName: String) = trackWishlistOperation(null, screenName)
