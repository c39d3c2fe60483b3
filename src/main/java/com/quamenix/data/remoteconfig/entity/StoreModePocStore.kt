/*
 * Gson-mapped record for one store entry, pairing its latitude and longitude, identifier, display
 * name, location text, map link and a per-store flag that enables store mode.
 */
package com.quamenix.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName

data class StoreModePocStore(
    @SerializedName("storeLatitude") val storeLatitude: Double,
    @SerializedName("storeLongitude") val storeLongitude: Double,
    @SerializedName("storeId") val storeId: String,
    @SerializedName("storeName") val storeName: String,
    @SerializedName("isStoreModeEnabled") val isStoreModeEnabled: Boolean,
    @SerializedName("location") val location: String,
    @SerializedName("googleMapLink") val googleMapLink: String,
)
