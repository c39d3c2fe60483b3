package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName

/**
 * The response model class that will hold the data from BrataVio Garment Support API
 * */
data class GarmentSupportResponse(

    @field:SerializedName("support")
    val support: GarmentSupport?
)
