/*
 * One area entry, where a missing areaCode key decodes as 0, not null.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

data class StoreAreaItem(
    @field:SerializedName("areaCode") val areaCode: Int,
    @field:SerializedName("areaName") val areaName: String?
)
