/*
 * Gson model of garment support: an optional product, a mutable support-type string read from
 * "supported", and a session id.
 */
package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName

data class GarmentSupport(

    @field:SerializedName("productId")
    val supportedProduct: SupportedProduct?,

    @field:SerializedName("supported")
    var supportType: String,

    @field:SerializedName("sessionId")
    val sessionId: String
)
