package com.quamenix.data.bratavio.entity

import app.validation.JsonFieldName

/**
 * The response model class that will hold the data from BrataVio Garment Support API
 * */
data class GarmentSupportResponse(

    @field:JsonFieldName("support")
    val support: GarmentSupport?
)
