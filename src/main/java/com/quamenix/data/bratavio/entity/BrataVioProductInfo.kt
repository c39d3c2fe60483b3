package com.quamenix.data.bratavio.entity

import app.validation.JsonFieldName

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
