package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName

/**
 * The request model class that will hold the product information
 * */
data class GetGarmentSupportRequest(

    @field:SerializedName("clientKey")
    val clientKey: String,

    @field:SerializedName("productInfo")
    val productInfo: BrataVioProductInfo
)
