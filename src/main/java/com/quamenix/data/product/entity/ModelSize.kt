/*
 * Gson fills four nullable measurement strings (height, bust, waist and hip) straight into fields
 * from the same-named JSON keys.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ModelSize(
    @field:SerializedName("height") val height: String?,
    @field:SerializedName("bustSize") val bustSize: String?,
    @field:SerializedName("waistSize") val waistSize: String?,
    @field:SerializedName("hipSize") val hipSize: String?
)
