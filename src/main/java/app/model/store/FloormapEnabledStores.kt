/*
 * Gson model holding store IDs read from the JSON key floorMapEnabledStoreId, defaulting to an
 * empty list; equality and hashing follow that list's contents.
 */
package app.model.store
import com.google.gson.annotations.SerializedName


class FloormapEnabledStores(@SerializedName("floorMapEnabledStoreId") val storeList: List<String> = emptyList()) {
    override fun equals(other: Any?) = when (other) {
        !is FloormapEnabledStores -> false
        else -> storeList == other.storeList
    }

    override fun hashCode() = storeList.hashCode()

    override fun toString() = "FloormapEnabledStores(storeList=$storeList)"
}
