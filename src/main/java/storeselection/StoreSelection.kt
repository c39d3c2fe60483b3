/*
 * Holds one store choice, built by StoreSelectionStorage, with equality, hashing and text output
 * written out by hand over all five fields. Each alias property returns g1ImsStoreId6 or
 * storeDisplayName, so every alias always agrees with those two fields.
 */
package storeselection

import com.quamenix.data.search.entity.BusinessStatus

/**
 * StoreSelection.
 *
 * @constructor Create [StoreSelection].
 */
class StoreSelection(
    val g1ImsStoreId6: String,
    val storeDisplayName: String?,
    val storeSelectionType: StoreSelectionType?,
    val businessStatus: BusinessStatus?,
    val lastUpdatedTime: Long?
) {
    /** The store id and name under the names the lists and the deep link read them by. */
    val id: String get() = g1ImsStoreId6
    val storeNo: String get() = g1ImsStoreId6
    val storeId6: String get() = g1ImsStoreId6
    val value: String get() = g1ImsStoreId6
    val g1ImsStoreId: String get() = g1ImsStoreId6
    val name: String? get() = storeDisplayName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreSelection) return false

        if (g1ImsStoreId6 != other.g1ImsStoreId6) return false
        if (storeDisplayName != other.storeDisplayName) return false
        // These two fields are compared by reference (!==), not with equals. For
        // StoreSelectionType constants the two tests give the same answer.
        if (storeSelectionType !== other.storeSelectionType) return false
        if (businessStatus !== other.businessStatus) return false
        if (lastUpdatedTime != other.lastUpdatedTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields as equals with the usual multiply-by-31 step and 0 for
        // each null, so objects that are equal get the same hash.
        var result = g1ImsStoreId6.hashCode()
        result = 31 * result + (storeDisplayName?.hashCode() ?: 0)
        result = 31 * result + (storeSelectionType?.hashCode() ?: 0)
        result = 31 * result + (businessStatus?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreSelection(g1ImsStoreId6=$g1ImsStoreId6, storeDisplayName=$storeDisplayName, " +
                "storeSelectionType=$storeSelectionType, businessStatus=$businessStatus, " +
                "lastUpdatedTime=$lastUpdatedTime)"
    }
}
