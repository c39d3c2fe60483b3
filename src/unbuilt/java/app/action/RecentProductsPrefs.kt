package app.action

import android.content.SharedPreferences
import org.json.JSONArray

/**
 * The recently viewed products that the Flutter screens keep in "FlutterSharedPreferences" (the
 * plugin's keys start with "flutter."), stored as a JSON array of {productId, priceGroup},
 * newest first. A missing or unreadable value gives an empty list.
 */
class RecentProductsPrefs(private val prefs: SharedPreferences) : ItemSource {

    override fun getItems(): List<RecentlyViewedProductEntity> {
        val json = prefs.getString(KEY_RECENTLY_VIEWED, null) ?: return emptyList()
        return try {
            val array = JSONArray(json)
            (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                RecentlyViewedProductEntity(item.getString("productId"), item.optString("priceGroup"))
            }
        } catch (e: org.json.JSONException) {
            emptyList()
        }
    }

    private companion object {
        const val KEY_RECENTLY_VIEWED = "flutter.recentlyViewedProducts"
    }
}
