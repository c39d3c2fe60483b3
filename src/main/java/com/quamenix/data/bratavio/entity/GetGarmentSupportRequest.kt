package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The request model class that will hold the product information
 * */
data class GetGarmentSupportRequest(

    @field:JsonFieldName("clientKey")
    val clientKey: String,

    @field:JsonFieldName("productInfo")
    val productInfo: BrataVioProductInfo
)
