package com.quamenix.data.common.entity
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName


/**
 * Of the four fields only id may be absent; httpStatusCode and code are non-null Ints, and details
 * is kept as a list of JsonElement elements.
 */
data class SpaError(
    @SerializedName("id") val id: String?,
    @SerializedName("httpStatusCode") val httpStatusCode: Int,
    @SerializedName("code") val code: Int,
    @SerializedName("details") val details: List<JsonElement>
)
