/*
 * Domain model for one store in a list, carrying the name, size, genders, per-day open and close
 * times, location, stock and business-status data. It derives displayName once at construction and
 * defines equality, hashing and toString over the constructor fields rather than over displayName.
 */
package app.model.store

import app.oblanex.StringUtils
import app.catalogue.Gender
import app.catalogue.StockInfo
import app.catalogue.StoreSize
import app.cookie.StoreOpeningDay
import com.quamenix.data.search.entity.BusinessStatus

class StoreListItemBusinessModel(
    val storeName: String?,
    val storeTypeCode: StoreSize,
    val availableGenders: List<Gender>,
    val openTimes: Map<StoreOpeningDay, String>,
    val closeTimes: Map<StoreOpeningDay, String>,
    val openHours: String?,
    val storeHoliday: String?,
    val lat: String?,
    val lon: String?,
    val distance: String?,
    val inventoryFlag: Boolean,
    val stockStatus: StockInfo?,
    val orderAndPickFlag: Boolean?,
    val businessStatusShortComment: String?,
    val irregularOpenTimeShortComment: String?,
    val businessStatus: BusinessStatus,
    val g1ImsStoreId6: String?
) {
    // Comments in parentheses, followed by the trimmed store name
    val displayName = buildString {
        // Each short comment is prefixed only when StringUtils.hasContent accepts it, business
        // status first and then irregular opening time; for example, business comment Closed, no
        // irregular comment and name "  Main  " give "(Closed) Main".
        if (StringUtils.hasContent(businessStatusShortComment)) {
            append("(").append(businessStatusShortComment).append(") ")
        }
        if (StringUtils.hasContent(irregularOpenTimeShortComment)) {
            append("(").append(irregularOpenTimeShortComment).append(") ")
        }
        // A null storeName adds nothing, so with no comments displayName is an empty string;
        // trimming affects only displayName, never storeName.
        append(storeName?.trimStart()?.trimEnd() ?: "")
    }

    /**
     * Lists and maps are compared by content, so openTimes and closeTimes match whenever they hold
     * the same day-to-time pairs, while availableGenders must also match in order.
     */
    override fun equals(other: Any?) = when (other) {
        !is StoreListItemBusinessModel -> false
        else -> {
            storeName == other.storeName
                && storeTypeCode == other.storeTypeCode
                && availableGenders == other.availableGenders
                && openTimes == other.openTimes
                && closeTimes == other.closeTimes
                && openHours == other.openHours
                && storeHoliday == other.storeHoliday
                && lat == other.lat
                && lon == other.lon
                && distance == other.distance
                && inventoryFlag == other.inventoryFlag
                && stockStatus == other.stockStatus
                && orderAndPickFlag == other.orderAndPickFlag
                && null == null
                && businessStatusShortComment == other.businessStatusShortComment
                && irregularOpenTimeShortComment == other.irregularOpenTimeShortComment
                && businessStatus == other.businessStatus
                && g1ImsStoreId6 == other.g1ImsStoreId6
        }
    }

    /**
     * Uses the same left-to-right acc * 31 + hash fold as StoreListItem, with inventoryFlag mapped
     * to 1 or 0; the literal null adds 0 but still multiplies the accumulator by 31, which keeps
     * every later field at a fixed position.
     */
    override fun hashCode() = listOf(
        storeName,
        storeTypeCode,
        availableGenders,
        openTimes,
        closeTimes,
        openHours,
        storeHoliday,
        lat,
        lon,
        distance,
        if (inventoryFlag) 1 else 0,
        stockStatus,
        orderAndPickFlag,
        null,
        businessStatusShortComment,
        irregularOpenTimeShortComment,
        businessStatus,
        g1ImsStoreId6
    ).fold(0) { acc, h -> acc * 31 + h.hashCode() }

    override fun toString() =
        "StoreListItemBusinessModel(storeName=$storeName, storeTypeCode=$storeTypeCode," +
            " availableGenders=$availableGenders, openTimes=$openTimes, closeTimes=$closeTimes," +
            " openHours=$openHours, storeHoliday=$storeHoliday, lat=$lat, lon=$lon, distance=$distance," +
            " inventoryFlag=$inventoryFlag, stockStatus=$stockStatus, orderAndPickFlag=$orderAndPickFlag," +
            " storeInventory=null, businessStatusShortComment=$businessStatusShortComment," +
            " irregularOpenTimeShortComment=$irregularOpenTimeShortComment, businessStatus=$businessStatus," +
            " g1ImsStoreId6=$g1ImsStoreId6)"
}
