/*
 * Holds one store record from a search response, filled by Gson reflection from JSON keys rather
 * than by the Kotlin constructor. Several properties list an alternate key, so the same class
 * reads payloads that use either the long or the short name for store id, name, URL, holiday, type
 * code, delivery flag, images and in-store purchase flag. Nested lists and the stock status are
 * parsed into their own entity types. All values are read-only after parsing.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

/**
 * Without default values the class has no no-argument constructor, so Gson creates the instance
 * without running Kotlin's constructor or null checks. Any Int key that is missing or null
 * therefore leaves its property at 0, for example a payload without "closedFlg" yields closedFlg
 * == 0. The flag properties are Ints rather than Booleans and are read as raw numbers. Missing
 * String, list, StockStatus and Boolean keys stay null. The JSON key comes only from each
 * SerializedName, so renaming a property keeps the mapping, as maternityFlag does while reading
 * "maternityFlg". Lat, lon and distance arrive as strings and must be parsed before use as
 * numbers.
 */
data class SearchStoreItem(
    @SerializedName("storeId", alternate = ["id"])
    val storeId: Int,
    @SerializedName("storeName", alternate = ["name"])
    val storeName: String?,
    @SerializedName("countryNameShort")
    val countryNameShort: String?,
    @SerializedName("postcode")
    val postcode: String?,
    @SerializedName("area0Code")
    val area0Code: Int,
    @SerializedName("area0Name")
    val area0Name: String?,
    @SerializedName("area1Code")
    val area1Code: Int,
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
    @SerializedName("storeUrl", alternate = ["url"])
    val storeUrl: String?,
    @SerializedName("openHours")
    val openHours: String?,
    @SerializedName("storeHoliday", alternate = ["holiday"])
    val storeHoliday: String?,
    @SerializedName("kidsFlag")
    val kidsFlag: Int,
    @SerializedName("babyFlag")
    val babyFlag: Int,
    @SerializedName("maternityFlg")
    val maternityFlag: Int,
    @SerializedName("g1ImsStoreId4")
    val g1ImsStoreId4: String?,
    @SerializedName("g1ImsStoreId6")
    val g1ImsStoreId6: String?,
    @SerializedName("g1ImsStoreId13")
    val g1ImsStoreId13: String?,
    @SerializedName("regionalRecruitFlg")
    val regionalRecruitFlg: Int,
    @SerializedName("regionalRecruitLinkUrl")
    val regionalRecruitLinkUrl: String?,
    @SerializedName("recruitFlg")
    val recruitFlg: Int,
    @SerializedName("recruitLinkUrl")
    val recruitLinkUrl: String?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lon")
    val lon: String?,
    @SerializedName("storeTypeCode", alternate = ["typeCode"])
    val storeTypeCode: Int,
    @SerializedName("floorMapFlg")
    val floorMapFlg: Int,
    @SerializedName("inventoryFlg")
    val inventoryFlg: Int,
    @SerializedName("distance")
    val distance: String?,
    @SerializedName("closedFlg")
    val closedFlg: Int,
    @SerializedName("openDate")
    val openDate: String?,
    @SerializedName("parkingFlg")
    val parkingFlg: Int,
    @SerializedName("womenFlg")
    val womenFlg: Int,
    @SerializedName("menFlg")
    val menFlg: Int,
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
    @SerializedName("storeDeliveryFlg", alternate = ["deliveryFlg"])
    val storeDeliveryFlg: Int,
    @SerializedName("clickAndCollectFlg")
    val clickAndCollectFlg: Int,
    @SerializedName("myStoreFlag")
    val myStoreFlag: Int,
    @SerializedName("announcement")
    val announcement: String?,
    @SerializedName("storeImages", alternate = ["images"])
    val storeImages: List<SearchStoreItemStoreImage>?,
    @SerializedName("categoryLabel")
    val categoryLabel: List<SearchStoreItemCategoryLabel>?,
    @SerializedName("stockStatus")
    val stockStatus: StockStatus?,
    @SerializedName(
        "storeInvPurchaseAvailable",
        alternate = ["storePurchaseFlag"]
    )
    val storeInvPurchaseAvailable: Boolean?,
    @SerializedName("businessStatusShortComment")
    val businessStatusShortComment: String?,
    @SerializedName("irregularOpenTimeShortComment")
    val irregularOpenTimeShortComment: String?
)
