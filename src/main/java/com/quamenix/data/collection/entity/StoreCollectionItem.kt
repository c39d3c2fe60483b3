package com.quamenix.data.collection.entity

import app.response.EnabledState
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One store entry in a store collection response, mapped field by field from the JSON keys named
 * in each JsonFieldName annotation. Every property is nullable and has no default, so a key that
 * is absent or null in the payload becomes null here, and callers must handle that for each field,
 * including storeId. Coordinates (lat, lon) and distance arrive as strings rather than numbers, so
 * any arithmetic needs an explicit parse that can fail on malformed text. Opening times exist both
 * as weekday/weekend pairs (wd, we) and as per-day pairs from Monday through Sunday plus holidays
 * (hol); nothing in this class keeps the two sets consistent. Yes/no attributes such as kidsFlag,
 * recruitFlg and inventoryFlg use EnabledState, not Boolean, so null is a third state distinct
 * from disabled. The list fields may be null as well as empty, and the two cases are not merged.
 */
data class StoreCollectionItem(
    @JsonFieldName("storeId")
    val storeId: Int?,
    @JsonFieldName("storeName")
    val storeName: String?,
    @JsonFieldName("countryNameShort")
    val countryNameShort: String?,
    @JsonFieldName("postcode")
    val postcode: String?,
    @JsonFieldName("area0Code")
    val area0Code: Int?,
    @JsonFieldName("area0Name")
    val area0Name: String?,
    @JsonFieldName("area1Code")
    val area1Code: Int?,
    @JsonFieldName("area1Name")
    val area1Name: String?,
    @JsonFieldName("municipality")
    val municipality: String?,
    @JsonFieldName("number")
    val number: String?,
    @JsonFieldName("building")
    val building: String?,
    @JsonFieldName("phone")
    val phone: String?,
    @JsonFieldName("wdOpenAt")
    val wdOpenAt: String?,
    @JsonFieldName("wdCloseAt")
    val wdCloseAt: String?,
    @JsonFieldName("weOpenAt")
    val weOpenAt: String?,
    @JsonFieldName("weCloseAt")
    val weCloseAt: String?,
    @JsonFieldName("storeUrl")
    val storeUrl: String?,
    @JsonFieldName("openHours")
    val openHours: String?,
    @JsonFieldName("storeHoliday")
    val storeHoliday: String?,
    @JsonFieldName("kidsFlag")
    val kidsFlag: EnabledState?,
    @JsonFieldName("babyFlag")
    val babyFlag: EnabledState?,
    @JsonFieldName("g1ImsStoreId4")
    val g1ImsStoreId4: String?,
    @JsonFieldName("g1ImsStoreId6")
    val g1ImsStoreId6: String?,
    @JsonFieldName("g1ImsStoreId13")
    val g1ImsStoreId13: String?,
    @JsonFieldName("regionalRecruitFlg")
    val regionalRecruitFlg: EnabledState?,
    @JsonFieldName("regionalRecruitLinkUrl")
    val regionalRecruitLinkUrl: String?,
    @JsonFieldName("recruitFlg")
    val recruitFlg: EnabledState?,
    @JsonFieldName("recruitLinkUrl")
    val recruitLinkUrl: String?,
    @JsonFieldName("lat")
    val lat: String?,
    @JsonFieldName("lon")
    val lon: String?,
    @JsonFieldName("storeTypeCode")
    val storeTypeCode: CollectionStoreTypeCode?,
    @JsonFieldName("floorMapFlg")
    val floorMapFlg: EnabledState?,
    @JsonFieldName("inventoryFlg")
    val inventoryFlg: EnabledState?,
    @JsonFieldName("distance")
    val distance: String?,
    @JsonFieldName("openDate")
    val openDate: String?,
    @JsonFieldName("parkingFlg")
    val parkingFlg: EnabledState?,
    @JsonFieldName("womenFlg")
    val womenFlg: EnabledState?,
    @JsonFieldName("menFlg")
    val menFlg: EnabledState?,
    @JsonFieldName("monOpenAt")
    val monOpenAt: String?,
    @JsonFieldName("monCloseAt")
    val monCloseAt: String?,
    @JsonFieldName("tueOpenAt")
    val tueOpenAt: String?,
    @JsonFieldName("tueCloseAt")
    val tueCloseAt: String?,
    @JsonFieldName("wedOpenAt")
    val wedOpenAt: String?,
    @JsonFieldName("wedCloseAt")
    val wedCloseAt: String?,
    @JsonFieldName("thuOpenAt")
    val thuOpenAt: String?,
    @JsonFieldName("thuCloseAt")
    val thuCloseAt: String?,
    @JsonFieldName("friOpenAt")
    val friOpenAt: String?,
    @JsonFieldName("friCloseAt")
    val friCloseAt: String?,
    @JsonFieldName("satOpenAt")
    val satOpenAt: String?,
    @JsonFieldName("satCloseAt")
    val satCloseAt: String?,
    @JsonFieldName("sunOpenAt")
    val sunOpenAt: String?,
    @JsonFieldName("sunCloseAt")
    val sunCloseAt: String?,
    @JsonFieldName("holOpenAt")
    val holOpenAt: String?,
    @JsonFieldName("holCloseAt")
    val holCloseAt: String?,
    @JsonFieldName("storeDeliveryFlg")
    val storeDeliveryFlg: EnabledState?,
    @JsonFieldName("clickAndCollectFlg")
    val clickAndCollectFlg: EnabledState?,
    @JsonFieldName("myStoreFlag")
    val myStoreFlag: EnabledState?,
    @JsonFieldName("announcement")
    val announcement: String?,
    @JsonFieldName("maternityFlg")
    val maternityFlg: EnabledState?,
    @JsonFieldName("storeImages")
    val storeImages: List<CollectionStoreImage>?,
    @JsonFieldName("categoryLabel")
    val categoryLabel: List<CollectionStoreCategoryLabel>?,
    @JsonFieldName("stockStatus")
    val stockStatus: CollectionStockStatus?
)
