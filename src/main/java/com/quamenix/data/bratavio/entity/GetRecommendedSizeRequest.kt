package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName

/**
 * The request model class which holds the parameters that will be sent to BrataVio Recommended Size Api
 * */
data class GetRecommendedSizeRequest(

    @field:SerializedName("clientKey")
    val clientKey: String,

    @field:SerializedName("estimation_token")
    val estimationToken: EstimationToken,

    @field:SerializedName("productInfo")
    val productInfo: BrataVioProductInfo
)
