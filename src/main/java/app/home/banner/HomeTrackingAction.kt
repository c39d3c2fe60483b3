/*
 * Records a wishlist operation from the home screen: each call ignores its argument and passes the
 * item's mapped section key and the fragment's current title, which must be non-null, to
 * trackWishlistOperation.
 */
package app.home.banner

import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import favorite.FavoriteSkuActionMenuDialog
import kotlin.jvm.internal.Lambda

class HomeTrackingAction(val analyticsProvider: FavoriteSkuActionMenuDialog, val fragment: HomeFragment, val itemId: String)  : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(depositType: Any?) {

        val viewModel = analyticsProvider.viewModel

        val title = fragment.viewModel.titleObservable.get()
        val key = itemId

        viewModel.trackWishlistOperation(
            attrCode = "APPHOME",
            viewTypeCode = HomeViewModel.mapSectionKey(key),
            viewTypeCodeVersion = title!!
        )
    }
}
