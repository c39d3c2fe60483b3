/*
 * Gson-mapped product entry with optional quantity and image fields.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class Products(
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("image") val image: String?
)
