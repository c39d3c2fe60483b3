/*
 * Gson model that maps the JSON "garmentSku" field onto productSku, alongside brandId.
 */
package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName

data class SupportedProduct(

    @field:SerializedName("brandId")
    val brandId: String,

    @field:SerializedName("garmentSku")
    val productSku: String
)
