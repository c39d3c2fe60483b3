package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName

/**
 * Wraps the product identification sent as:
 * "productId": {
 *  "brandId":"",
 *  "garmentSku":""
 *  }
 *
 * */
data class BrataVioProductInfo(
    @field:SerializedName("productId")
    val productId: ProductInfo?
)
