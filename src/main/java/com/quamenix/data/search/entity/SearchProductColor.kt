package com.quamenix.data.search.entity
import com.google.gson.annotations.SerializedName


/**
 * Color.
 *
 * @property filterCode Color filter code.
 * @property hexBackgroundColor Background color.
 * @property hexTextColor Text color.
 * @property name Display name.
 * @property code Color display code.
 */
data class SearchProductColor(
        @field:SerializedName("filterCode")
        val filterCode: String?,
        @field:SerializedName("hexBackgroundColor")
        val hexBackgroundColor: String?,
        @field:SerializedName("hexTextColor")
        val hexTextColor: String?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("code")
        val code: String?
)
