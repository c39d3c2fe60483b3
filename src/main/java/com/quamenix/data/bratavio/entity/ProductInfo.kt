package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null strings, matching the "productId" object in BrataVioProductInfo.
 */
data class ProductInfo(

    @field:SerializedName("brandId")
    val brandId: String,

    @field:SerializedName("garmentSku")
    val garmentSku: String
)
