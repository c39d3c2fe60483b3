package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are non-null strings, matching the "productId" object in BrataVioProductInfo.
 */
data class ProductInfo(

    @field:JsonFieldName("brandId")
    val brandId: String,

    @field:JsonFieldName("garmentSku")
    val garmentSku: String
)
