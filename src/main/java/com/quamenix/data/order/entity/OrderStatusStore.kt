package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * OrderStatus store
 *
 * @property id 店舗ID
 * @property name 店舗名
 * @property lat Latitude
 * @property lon Longitude
 * @property countryNameShort country short name
 * @property postcode Postcode
 * @property municipality county
 * @property number houseNumber
 * @property phone telephone number
 * @property distance Distance to the store
 * @property g1ImsStoreId4 G1 IMS store ID (4)
 * @property g1ImsStoreId6 G1 IMS store ID (6)
 * @property g1ImsStoreId13 G1 IMS store ID (13)
 * @property typeCode Mall Store Type Code
 * @property url Mall merchant store page URL
 * @property deliveryFlg Home delivery flag
 * @property clickAndCollectFlg Click and collect flag
 * @property businessStatus Open status
 * @property orderAndPickFlag store pickup flag
 * @property kidsFlag Special Sales Features [Kids] Flag
 * @property babyFlag Special Sales Features [Baby] Flag
 * @property inventoryFlg Special Sales Features/Inventory Flag
 * @property maternityFlg Special Sales Features/Maternity Flag
 * @property parkingFlg Special Sales Characteristics / Parking Lot Flag
 * @property womenFlg Special Sales Features / Women Flag
 * @property menFlg Special Sales Features / Men Flag
 * @property area0Code Prefecture code
 * @property area0Name Prefecture name
 * @property area1Code City code
 * @property area1Name City name
 * @property categoryLabel mall categories
 * @property announcement Announcement
 */
data class OrderStatusStore(
    @JsonFieldName("id") val id: Long,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("g1ImsStoreId4") val g1ImsStoreId4 : String?,
    @JsonFieldName("g1ImsStoreId6") val g1ImsStoreId6 : String?,
    @JsonFieldName("g1ImsStoreId13") val g1ImsStoreId13 : String?,
    @JsonFieldName("typeCode") val typeCode : Long?,
    @JsonFieldName("url") val url : String?,
    @JsonFieldName("deliveryFlg") val deliveryFlg : Long?,
    @JsonFieldName("clickAndCollectFlg") val clickAndCollectFlg : Long?,
    @JsonFieldName("announcement") val announcement: String?,
    @JsonFieldName("categoryLabel") val categoryLabel: List<OrderStatusCategoryLabel>?,
    @JsonFieldName("kidsFlag") val kidsFlag: Int?,
    @JsonFieldName("babyFlag") val babyFlag: Int?,
    @JsonFieldName("inventoryFlg") val inventoryFlg: Int?,
    @JsonFieldName("maternityFlg") val maternityFlg: Int?,
    @JsonFieldName("openDate") val openDate: String?,
    @JsonFieldName("parkingFlg") val parkingFlg: Int?,
    @JsonFieldName("womenFlg") val womenFlg: Int?,
    @JsonFieldName("menFlg") val menFlg: Int?,
    @JsonFieldName("paymentMethods") val paymentMethods: String?,
    @JsonFieldName("businessStatus") val businessStatus: String?,
    @JsonFieldName("orderAndPickFlag") val orderAndPickFlag : Boolean?,
    @JsonFieldName("lat") val lat: String,
    @JsonFieldName("lon") val lon: String,
    @JsonFieldName("distance") val distance: String?,

    @JsonFieldName("countryNameShort") val countryNameShort: String?,
    @JsonFieldName("postcode") val postcode: String?,
    @JsonFieldName("area0Code") val area0Code: Int?,
    @JsonFieldName("area0Name") val area0Name: String?,
    @JsonFieldName("area1Code") val area1Code: Int?,
    @JsonFieldName("area1Name") val area1Name: String?,
    @JsonFieldName("municipality") val municipality: String?,
    @JsonFieldName("number") val number: String?,
    @JsonFieldName("building") val building: String?,
    @JsonFieldName("phone") val phone: String?,
    @JsonFieldName("pickupLocation") val pickupLocation: String?,
    @JsonFieldName("wdOpenAt") val wdOpenAt: String?,
    @JsonFieldName("wdCloseAt") val wdCloseAt: String?,
    @JsonFieldName("weOpenAt") val weOpenAt: String?,
    @JsonFieldName("weCloseAt") val weCloseAt: String?,
    @JsonFieldName("openHours") val openHours: String?,
    @JsonFieldName("holiday") val holiday: String?,
    @JsonFieldName("monOpenAt") val monOpenAt: String?,
    @JsonFieldName("monCloseAt") val monCloseAt: String?,
    @JsonFieldName("tueOpenAt") val tueOpenAt: String?,
    @JsonFieldName("tueCloseAt") val tueCloseAt: String?,
    @JsonFieldName("wedOpenAt") val wedOpenAt: String?,
    @JsonFieldName("wedCloseAt") val wedCloseAt: String?,
    @JsonFieldName("thuOpenAt") val thuOpenAt: String?,
    @JsonFieldName("thuCloseAt") val thuCloseAt: String?,
    @JsonFieldName("friOpenAt") val friOpenAt: String?,
    @JsonFieldName("friCloseAt") val friCloseAt: String?,
    @JsonFieldName("satOpenAt") val satOpenAt: String?,
    @JsonFieldName("satCloseAt") val satCloseAt: String?,
    @JsonFieldName("sunOpenAt") val sunOpenAt: String?,
    @JsonFieldName("sunCloseAt") val sunCloseAt: String?,
    @JsonFieldName("holOpenAt") val holOpenAt: String?,
    @JsonFieldName("holCloseAt") val holCloseAt: String?,
    @JsonFieldName("businessStatusShortComment") val businessStatusShortComment: String?,
    @JsonFieldName("irregularOpenTimeShortComment") val irregularOpenTimeShortComment: String?,
    @JsonFieldName("todayOpenTimeRangeStart") val todayOpenTimeRangeStart: String?,
    @JsonFieldName("todayOpenTimeRangeEnd") val todayOpenTimeRangeEnd: String?
)
