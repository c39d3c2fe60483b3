package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every measurement is a nullable String, so values keep their JSON text and any missing field
 * becomes null.
 */
data class ModelSize(
    @field:JsonFieldName("height") val height: String?,
    @field:JsonFieldName("bustSize") val bustSize: String?,
    @field:JsonFieldName("waistSize") val waistSize: String?,
    @field:JsonFieldName("hipSize") val hipSize: String?
)
