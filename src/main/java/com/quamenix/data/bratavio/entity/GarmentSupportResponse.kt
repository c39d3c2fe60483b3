package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The response model class that will hold the data from BrataVio Garment Support API
 * */
data class GarmentSupportResponse(

    @field:JsonFieldName("support")
    val support: GarmentSupport?
)
