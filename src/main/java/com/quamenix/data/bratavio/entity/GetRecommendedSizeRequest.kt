package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The request model class which holds the parameters that will be sent to BrataVio Recommended Size Api
 * */
data class GetRecommendedSizeRequest(

    @field:JsonFieldName("clientKey")
    val clientKey: String,

    @field:JsonFieldName("estimation_token")
    val estimationToken: EstimationToken,

    @field:JsonFieldName("productInfo")
    val productInfo: BrataVioProductInfo
)
