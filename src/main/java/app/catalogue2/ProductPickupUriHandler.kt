/*
 * Sends product pickup URIs straight to the target product list and passes all other URIs to the
 * base router. matches2 checks the page id and the path length, then reads the target key from the
 * fourth path segment and the gender key from the fifth. When the URI matches, it opens the list
 * through the navigator and returns false. Any other page id, a path that is too short or keys
 * that match neither list go on to super.matches2.
 */
package app.catalogue2

import android.net.Uri
import api.config.Endpoint
import app.navigation.Navigator
import app.settings.PageId
import app.settings.UriRouter
import java.util.Locale

/**
 * An UriRouter that sends product pickup URIs to the target product list.
 */
internal class ProductPickupUriHandler(
    config: Endpoint, private val searchNavigator: Navigator,
    private val pathPrefix: String?
) : UriRouter(config, searchNavigator, pathPrefix) {
    override fun matches2(pageId: Int, uri: Uri): Boolean {
        if (pageId == PageId.PRODUCT_PICKUP.id && uri.pathSegments.size >= 5) {
            val segments = uri.pathSegments
            // Only reached with at least five path segments. A shorter path falls back to the
            // default router.
            val targetKey = segments[3]
            val genderKey = segments[4]
            if (
                targetKey.lowercase(Locale.ROOT) in promotionKeywords ||
                genderKey.lowercase(Locale.ROOT) in genderKeywords
            ) {
                searchNavigator.openTargetProductList(
                    targetKey, genderKey, pathPrefix?.run {
                        // Removes the gender key from the prefix only in its all-lower and
                        // all-upper forms, then trims. For example, prefix "sale women" with key
                        // "Women" becomes "sale".
                        replace(genderKey.lowercase(Locale.ROOT), "").replace(genderKey.uppercase(Locale.ROOT), "").trim()
                    }
                )
                return false
            }
        } else if (pageId == PageId.PRODUCT_PICKUP_FEATURE_KEY.id && uri.pathSegments.size >= 4) {
            val segments = uri.pathSegments
            // A feature-key page needs only four segments. It passes no gender key and leaves the
            // prefix unchanged.
            searchNavigator.openTargetProductList(segments[3], null, pathPrefix)
            return false
        }
        return super.matches2(pageId, uri)
    }

    companion object {
        private val promotionKeywords = listOf("limited-offer", "sale", "multi-buy", "new")
        private val genderKeywords = listOf("women", "men", "kids", "baby")
    }
}
