/*
 * Carries what a store detail screen shows about one store: its identity, per-day opening and
 * closing times, address and coordinates as text, access notes, status flags, recruiting links,
 * images and payment text. All input comes through the constructor. The one derived value,
 * displayName, is built once when an instance is created and does not change afterwards.
 */
package xm

import com.quamenix.data.search.entity.BusinessStatus
import app.catalogue.StoreType
import app.cookie.StoreOpeningDay
import app.catalogue.StoreSize
import text.o_2
import app.oblanex.StringUtils

/**
 * Because this is a data class, equals, hashCode and copy use only the constructor properties. So
 * displayName is left out of equality, and copy recomputes it from the copied fields.
 */
public data class StoreDetailBusinessModel(
    val storeId: Long,
    val g1ImsStoreId6: String?,
    val storeName: String?,
    val storeTypeCode: StoreSize?,
    val parkingFlag: Boolean,
    val categoryLabels: List<String>,
    val availableGenders: List<StoreType>,
    val openTimes: Map<StoreOpeningDay, String>,
    val closeTimes: Map<StoreOpeningDay, String>,

    val openHours: String?,
    val storeHoliday: String?,
    val announcement: String?,
    val comment1: String?,
    val comment2: String?,
    val comment3: String?,
    val pickupLocation: String?, // 商品受け取り場所
    val clickAndCollectFlg: Int, // 店舗受け取りサービス

    val postcode: String?,
    val area1Name: String?,
    val municipality: String?,
    val number: String?,
    val building: String?,
    val address: String?,
    val phone: String?,
    val lat: String?,
    val lon: String?,

    val carAccess: String?,
    val parkingComment: String?,
    val busAccess: String?,
    val trainAccess: String?,

    val newFlag: Boolean = false,
    val refitFlag: Boolean = false,
    val closedFlag: Boolean = false,

    val regionalRecruitFlag: Boolean,
    val regionalRecruitLinkUrl: String?,
    val recruitFlag: Boolean,
    val recruitLinkUrl: String?,

    val storeUrl: String?,
    val inventoryFlag: Boolean,
    val storeImages: List<String>?,
    val isFavorite: Boolean = false,
    val businessStatus: BusinessStatus,
    val businessStatusShortComment: String?,
    val irregularOpenTimeShortComment: String?,
    val paymentMethods: String?
) {
    // Two optional prefixes come first, each written as "(text) " and kept only when
    // StringUtils.isNotNullOrEmpty accepts it, then the store name run through o_2.B2 and then
    // o_2.A2. For example, status comment "Closed", no irregular comment and a name give "(Closed)
    // " followed by the converted name. A null name leaves only the prefixes, or an empty string
    // when both are absent.
    val displayName: String = StringBuilder()
        .append(
            if (StringUtils.isNotNullOrEmpty(businessStatusShortComment))
                "($businessStatusShortComment) "
            else
                ""
        )
        .append(
            if (StringUtils.isNotNullOrEmpty(irregularOpenTimeShortComment))
                "($irregularOpenTimeShortComment) "
            else
                ""
        )
        .append(this.storeName?.let { o_2.A2(o_2.B2(it).toString()).toString() } ?: "")
        .toString()

    init {
        // Joins the announcement and the comments; the result is not kept.
        val builder = StringBuilder()
        if (StringUtils.isNotNullOrEmpty(this@StoreDetailBusinessModel.announcement)) {
            builder.append(this@StoreDetailBusinessModel.announcement)
        }
        if (StringUtils.isNotNullOrEmpty(this@StoreDetailBusinessModel.comment1)) {
            builder.append("\n\n")
            builder.append(this@StoreDetailBusinessModel.comment1)
        }
        if (StringUtils.isNotNullOrEmpty(this@StoreDetailBusinessModel.comment2)) {
            builder.append("\n\n")
            builder.append(this@StoreDetailBusinessModel.comment2)
        }
        if (StringUtils.isNotNullOrEmpty(this@StoreDetailBusinessModel.comment3)) {
            builder.append("\n\n")
            builder.append(this@StoreDetailBusinessModel.comment3)
        }
        builder.toString()
    }
}
