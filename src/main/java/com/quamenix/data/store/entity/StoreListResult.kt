/*
 * Gson page of stores. Snake_case JSON keys map to camelCase fields, and both brandCode and stores
 * may be null.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

data class StoreListResult(
    @SerializedName("brand_code") val brandCode: String?,
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("stores") val stores: List<Store>?
)
