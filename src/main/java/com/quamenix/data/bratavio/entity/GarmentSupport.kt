package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key "productId" maps to supportedProduct, and it may be null; supportType stays mutable
 * after parsing.
 */
data class GarmentSupport(

    @field:JsonFieldName("productId")
    val supportedProduct: SupportedProduct?,

    @field:JsonFieldName("supported")
    var supportType: String,

    @field:JsonFieldName("sessionId")
    val sessionId: String
)
