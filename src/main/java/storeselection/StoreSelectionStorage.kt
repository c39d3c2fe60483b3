/*
 * Reads the O2O store selection from SharedPreferences and turns each stored string or long into a
 * StoreSelection field. selectionSubject is a hot PublishSubject that others can push to or
 * observe. loadSelection does not emit to it, so observers see only values that are pushed in
 * elsewhere.
 */
package storeselection

import android.content.SharedPreferences
import com.quamenix.data.search.entity.BusinessStatus
import io.reactivex.subjects.PublishSubject

/**
 * [StoreSelectionStorage].
 *
 * @property preferences Preferences.
 * @constructor Create [StoreSelectionStorage].
 */
class StoreSelectionStorage(val preferences: SharedPreferences) {

    /**
     * Gets store selections information.
     */
    val selectionSubject: PublishSubject<StoreSelection> = PublishSubject.create()

    /**
     * Returns the O2O store selection information.
     *
     * @return [StoreSelection].
     */
    fun loadSelection(): StoreSelection {
        val key = StoreSelectionKey.O2O
        // A missing id falls back to "", so the id field is never null.
        val storeId6 = preferences.getString(key.keyStoreId6, "") ?: ""
        val storeDisplayName = preferences.getString(key.keyStoreName, null)
        val storeSelectionTypeRawValueString =
            preferences.getString(key.keyStoreSelectionType, null)
        // The type is stored by its constant name, not by rawValue. An unknown name makes
        // enumValueOf throw IllegalArgumentException.
        val storeSelectionType = storeSelectionTypeRawValueString?.let {
            enumValueOf<StoreSelectionType>(it)
        }
        val businessStatus =
            BusinessStatus.fromValue(preferences.getString(key.keyBusinessStatus, null))
        // A missing time reads as 0L, so lastUpdatedTime is never null here even though the field
        // allows null.
        val lastUpdatedTime = preferences.getLong(key.keyLastUpdatedTime, 0L)
        return StoreSelection(
            storeId6,
            storeDisplayName,
            storeSelectionType,
            businessStatus,
            lastUpdatedTime
        )
    }
}
