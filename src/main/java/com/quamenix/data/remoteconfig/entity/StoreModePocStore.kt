package com.quamenix.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Coordinates are plain doubles with no range check; every field is required, so an entry missing
 * one fails to map.
 */
data class StoreModePocStore(
    @JsonFieldName("storeLatitude") val storeLatitude: Double,
    @JsonFieldName("storeLongitude") val storeLongitude: Double,
    @JsonFieldName("storeId") val storeId: String,
    @JsonFieldName("storeName") val storeName: String,
    @JsonFieldName("isStoreModeEnabled") val isStoreModeEnabled: Boolean,
    @JsonFieldName("location") val location: String,
    @JsonFieldName("googleMapLink") val googleMapLink: String,
)
