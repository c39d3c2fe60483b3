/*
 * Routes catalog deep links to catalog screens when the catalog deep-link flag is on, and
 * otherwise leaves every URI to UriRouter. For category and class pages it reads keys from fixed
 * path positions and filters from query parameters, then opens a product list. For level-2 pages
 * it opens the gender selection dialog.
 */
package app.catalogue.dialog

import android.net.Uri
import app.navigation.Navigator
import app.settings.FeatureFlagsConfiguration
import app.settings.PageId
import app.settings.PathParameters
import app.settings.UriRouter
import api.config.Endpoint
import androidx.fragment.app.FragmentActivity

class DeepLinkUriHandler(
        private val catalogNavigator: Navigator,
        fragmentManager: FragmentActivity,
        private val featureFlags: FeatureFlagsConfiguration,
        hostname: Endpoint
) : UriRouter(hostname, catalogNavigator, null) {
    /**
     * When the flag is off, every page id goes to super. The three handled page ids open their
     * screen and return false, and any other id returns whatever super decides.
     */
    override fun matches2(pageId: Int, uri: Uri): Boolean {
        if (!featureFlags.isCatalogDeepLinkEnabled()) return super.matches2(pageId, uri)
        when(pageId) {
            PageId.CATALOG_L3_CATEGORY.id -> {
                val segments = uri.pathSegments
                // A path of "3,10" becomes [3, 10], so genderId is 3, classId is 10, and
                // categoryId and level4 are null through getOrNull. A non-numeric entry becomes
                // null in its own position, and a missing path leaves all four ids null.
                val category = uri.getQueryParameter("path")
                        ?.split(",")
                        ?.run {
                            map { s -> s.toIntOrNull() }
                        }
                // The raw path string is passed along unparsed. A sort value that is not numeric
                // becomes null.
                val rawPathQueries = PathParameters(
                        uri.getQueryParameter("path"),
                        uri.getQueryParameter("colorCodes"),
                        uri.getQueryParameter("sizeCodes"),
                        uri.getQueryParameter("sort")?.let(String::toIntOrNull),
                        uri.getQueryParameter("flagCodes"),
                        uri.getQueryParameter("priceRanges")
                )
                // The URI needs at least five path segments, or the index access throws. For
                // /a/b/x/y/z the keys are "x", "y" and "z".
                catalogNavigator.openProductListByKeys(
                        segments[2],
                        segments[3],
                        segments[4],
                        genderId = category?.run {
                            getOrNull(0)
                        },
                        classId = category?.run {
                            getOrNull(1)
                        },
                        categoryId = category?.run {
                            getOrNull(2)
                        },
                        level4 = category?.run {
                            getOrNull(3)
                        },
                        params = rawPathQueries
                )
            }
            PageId.CATALOG_L3_CLASS.id -> {
                val segments = uri.pathSegments
                val category = uri.getQueryParameter("path")
                        ?.split(",")
                        ?.run {
                            map { s -> s.toIntOrNull() }
                        }
                val rawPathQueries = PathParameters(
                        uri.getQueryParameter("path"),
                        uri.getQueryParameter("colorCodes"),
                        uri.getQueryParameter("sizeCodes"),
                        uri.getQueryParameter("sort")?.let(String::toIntOrNull),
                        uri.getQueryParameter("flagCodes"),
                        uri.getQueryParameter("priceRanges")
                )
                // Only two keys are read here, so four path segments are enough.
                catalogNavigator.openProductListByKeys(
                        segments[2],
                        segments[3],
                        genderId = category?.run {
                            getOrNull(0)
                        },
                        classId = category?.run {
                            getOrNull(1)
                        },
                        categoryId = category?.run {
                            getOrNull(2)
                        },
                        level4 = category?.run {
                            getOrNull(3)
                        },
                        params = rawPathQueries
                )
            }
            PageId.CATALOG_L2.id -> {
                // The third path segment is the gender code. A shorter path throws.
                val genderCode = uri.pathSegments[2]
                catalogNavigator.openGenderSelectionDialog(genderCode)
            }
            else -> {
                return super.matches2(pageId, uri)
            }
        }
        // Reached only after one of the three catalog branches has run.
        return false
    }
}
