package com.quamenix.data.collection.entity

import app.response.EnabledState
import com.google.gson.annotations.SerializedName

/**
 * One store entry in a store collection response, mapped field by field from the JSON keys named
 * in each SerializedName annotation. Every property is nullable and has no default, so a key that
 * is absent or null in the payload becomes null here, and callers must handle that for each field,
 * including storeId. Coordinates (lat, lon) and distance arrive as strings rather than numbers, so
 * any arithmetic needs an explicit parse that can fail on malformed text. Opening times exist both
 * as weekday/weekend pairs (wd, we) and as per-day pairs from Monday through Sunday plus holidays
 * (hol); nothing in this class keeps the two sets consistent. Yes/no attributes such as kidsFlag,
 * recruitFlg and inventoryFlg use EnabledState, not Boolean, so null is a third state distinct
 * from disabled. The list fields may be null as well as empty, and the two cases are not merged.
 */
data class StoreCollectionItem(
    @SerializedName("storeId")
    val storeId: Int?,
    @SerializedName("storeName")
    val storeName: String?,
    @SerializedName("countryNameShort")
    val countryNameShort: String?,
    @SerializedName("postcode")
    val postcode: String?,
    @SerializedName("area0Code")
    val area0Code: Int?,
    @SerializedName("area0Name")
    val area0Name: String?,
    @SerializedName("area1Code")
    val area1Code: Int?,
    @SerializedName("area1Name")
    val area1Name: String?,
    @SerializedName("municipality")
    val municipality: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("building")
    val building: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("wdOpenAt")
    val wdOpenAt: String?,
    @SerializedName("wdCloseAt")
    val wdCloseAt: String?,
    @SerializedName("weOpenAt")
    val weOpenAt: String?,
    @SerializedName("weCloseAt")
    val weCloseAt: String?,
    @SerializedName("storeUrl")
    val storeUrl: String?,
    @SerializedName("openHours")
    val openHours: String?,
    @SerializedName("storeHoliday")
    val storeHoliday: String?,
    @SerializedName("kidsFlag")
    val kidsFlag: EnabledState?,
    @SerializedName("babyFlag")
    val babyFlag: EnabledState?,
    @SerializedName("g1ImsStoreId4")
    val g1ImsStoreId4: String?,
    @SerializedName("g1ImsStoreId6")
    val g1ImsStoreId6: String?,
    @SerializedName("g1ImsStoreId13")
    val g1ImsStoreId13: String?,
    @SerializedName("regionalRecruitFlg")
    val regionalRecruitFlg: EnabledState?,
    @SerializedName("regionalRecruitLinkUrl")
    val regionalRecruitLinkUrl: String?,
    @SerializedName("recruitFlg")
    val recruitFlg: EnabledState?,
    @SerializedName("recruitLinkUrl")
    val recruitLinkUrl: String?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lon")
    val lon: String?,
    @SerializedName("storeTypeCode")
    val storeTypeCode: CollectionStoreTypeCode?,
    @SerializedName("floorMapFlg")
    val floorMapFlg: EnabledState?,
    @SerializedName("inventoryFlg")
    val inventoryFlg: EnabledState?,
    @SerializedName("distance")
    val distance: String?,
    @SerializedName("openDate")
    val openDate: String?,
    @SerializedName("parkingFlg")
    val parkingFlg: EnabledState?,
    @SerializedName("womenFlg")
    val womenFlg: EnabledState?,
    @SerializedName("menFlg")
    val menFlg: EnabledState?,
    @SerializedName("monOpenAt")
    val monOpenAt: String?,
    @SerializedName("monCloseAt")
    val monCloseAt: String?,
    @SerializedName("tueOpenAt")
    val tueOpenAt: String?,
    @SerializedName("tueCloseAt")
    val tueCloseAt: String?,
    @SerializedName("wedOpenAt")
    val wedOpenAt: String?,
    @SerializedName("wedCloseAt")
    val wedCloseAt: String?,
    @SerializedName("thuOpenAt")
    val thuOpenAt: String?,
    @SerializedName("thuCloseAt")
    val thuCloseAt: String?,
    @SerializedName("friOpenAt")
    val friOpenAt: String?,
    @SerializedName("friCloseAt")
    val friCloseAt: String?,
    @SerializedName("satOpenAt")
    val satOpenAt: String?,
    @SerializedName("satCloseAt")
    val satCloseAt: String?,
    @SerializedName("sunOpenAt")
    val sunOpenAt: String?,
    @SerializedName("sunCloseAt")
    val sunCloseAt: String?,
    @SerializedName("holOpenAt")
    val holOpenAt: String?,
    @SerializedName("holCloseAt")
    val holCloseAt: String?,
    @SerializedName("storeDeliveryFlg")
    val storeDeliveryFlg: EnabledState?,
    @SerializedName("clickAndCollectFlg")
    val clickAndCollectFlg: EnabledState?,
    @SerializedName("myStoreFlag")
    val myStoreFlag: EnabledState?,
    @SerializedName("announcement")
    val announcement: String?,
    @SerializedName("maternityFlg")
    val maternityFlg: EnabledState?,
    @SerializedName("storeImages")
    val storeImages: List<CollectionStoreImage>?,
    @SerializedName("categoryLabel")
    val categoryLabel: List<CollectionStoreCategoryLabel>?,
    @SerializedName("stockStatus")
    val stockStatus: CollectionStockStatus?
)
