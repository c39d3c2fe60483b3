package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wraps the product identification sent as:
 * "productId": {
 *  "brandId":"",
 *  "garmentSku":""
 *  }
 *
 * */
data class BrataVioProductInfo(
    @field:JsonFieldName("productId")
    val productId: ProductInfo?
)
