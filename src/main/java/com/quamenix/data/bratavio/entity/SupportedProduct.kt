package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key "garmentSku" maps to productSku here, unlike the matching field name in
 * ProductInfo.
 */
data class SupportedProduct(

    @field:JsonFieldName("brandId")
    val brandId: String,

    @field:JsonFieldName("garmentSku")
    val productSku: String
)
