/*
 * Turns the stored JSON string into RecentlyViewedProductEntity values, in stored order, and drops
 * anything that cannot become one.
 */
package app.action

import android.content.SharedPreferences
import org.json.JSONArray

/**
 * The recently viewed products that the Flutter screens keep in their own preferences file: a
 * JSON array of objects with productId and priceGroup under one key, newest first.
 */
class RecentProductsPrefs(private val prefs: SharedPreferences) : ItemSource {

    override fun getItems(): List<RecentlyViewedProductEntity> {
        val json = prefs.getString(KEY, null)
        if (json.isNullOrEmpty()) return emptyList()
        // An entry that can't be read counts as no history rather than failing the screen.
        val array = try {
            JSONArray(json)
        } catch (e: Exception) {
            return emptyList()
        }
        // Elements that are not objects become null and are skipped. optString gives an empty
        // string for a missing field, so an entry without productId is filtered out below, while a
        // missing priceGroup stays empty. For [{"productId":"12"},5] the result is one entity with
        // productId "12" and an empty priceGroup.
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
            .map { RecentlyViewedProductEntity(it.optString("productId"), it.optString("priceGroup")) }
            .filter { it.productId.isNotEmpty() }
    }

    companion object {
        /** Flutter's shared_preferences plugin puts "flutter." before each key it writes. */
        const val KEY = "flutter.recentlyViewedProducts"
    }
}
