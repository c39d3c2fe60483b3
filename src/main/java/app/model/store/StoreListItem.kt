/*
 * Value for one displayed store row, holding a nullable name, size, genders, hours, distance,
 * stock and pickup flags, business status and a displayed store type. Equality, hashing and
 * toString each cover all thirteen properties in the same order, so a new property must be added
 * to all three to keep equal items hashing alike.
 */
package app.model.store

import app.catalogue.DisplayedStoreType
import app.catalogue.Gender
import app.catalogue.StockInfo
import app.catalogue.StoreSize
import com.quamenix.data.search.entity.BusinessStatus

class StoreListItem(
    val storeName: String?,
    val storeTypeCode: StoreSize?,
    val genders: List<Gender>?,
    val businessHour: String?,
    val distance: String?,
    val distanceUnit: Int?,
    val stockStatus: StockInfo?,
    val orderAndPickFlag: Boolean?,
    val showDistance: Boolean,
    val storeInvPurchaseAvailable: Boolean?,
    val g1ImsStoreId6: String?,
    val businessStatus: BusinessStatus?,
    val displayedStoreType: DisplayedStoreType
) {
    /**
     * Constructor for callers that have no display type; it passes DisplayedStoreType.UNKNOWN, so
     * an item built this way is unequal to one with the same data and any other type.
     */
    constructor(
        storeName: String?,
        storeTypeCode: StoreSize?,
        genders: List<Gender>?,
        businessHour: String?,
        distance: String?,
        distanceUnit: Int?,
        stockStatus: StockInfo?,
        orderAndPickFlag: Boolean?,
        showDistance: Boolean,
        storeInvPurchaseAvailable: Boolean?,
        g1ImsStoreId6: String?,
        businessStatus: BusinessStatus?
    ) : this(
        storeName,
        storeTypeCode,
        genders,
        businessHour,
        distance,
        distanceUnit,
        stockStatus,
        orderAndPickFlag,
        showDistance,
        storeInvPurchaseAvailable,
        g1ImsStoreId6,
        businessStatus,
        DisplayedStoreType.UNKNOWN
    )

    override fun equals(other: Any?) = when (other) {
        !is StoreListItem -> false
        else -> {
            storeName == other.storeName
                && storeTypeCode == other.storeTypeCode
                && genders == other.genders
                && businessHour == other.businessHour
                && distance == other.distance
                && distanceUnit == other.distanceUnit
                && stockStatus == other.stockStatus
                && orderAndPickFlag == other.orderAndPickFlag
                && showDistance == other.showDistance
                && storeInvPurchaseAvailable == other.storeInvPurchaseAvailable
                && g1ImsStoreId6 == other.g1ImsStoreId6
                && businessStatus == other.businessStatus
                && displayedStoreType == other.displayedStoreType
        }
    }

    /**
     * Folds the values left to right as acc * 31 + hash, starting from 0; null values hash to 0
     * and showDistance is mapped to 1 or 0. For two values a and b the result would be 31 *
     * hash(a) + hash(b); Int overflow wraps silently, which is harmless for a hash.
     */
    override fun hashCode() = listOf(
        storeName,
        storeTypeCode,
        genders,
        businessHour,
        distance,
        distanceUnit,
        stockStatus,
        orderAndPickFlag,
        if (showDistance) 1 else 0,
        storeInvPurchaseAvailable,
        g1ImsStoreId6,
        businessStatus,
        displayedStoreType
    ).fold(0) { acc, i -> acc * 31 + i.hashCode() }

    override fun toString() = "StoreListItem(storeName=$storeName, storeTypeCode=$storeTypeCode, genders=$genders," +
        " businessHour=$businessHour, distance=$distance, distanceUnit=$distanceUnit, stockStatus=$stockStatus," +
        " orderAndPickFlag=$orderAndPickFlag, showDistance=$showDistance," +
        " storeInvPurchaseAvailable=$storeInvPurchaseAvailable, g1ImsStoreId6=$g1ImsStoreId6," +
        " businessStatus=$businessStatus, displayedStoreType=$displayedStoreType)"
}
