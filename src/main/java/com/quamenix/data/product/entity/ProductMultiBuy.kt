package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All three JSON fields are optional and nullable.
 */
data class ProductMultiBuy(

    @field:JsonFieldName("promoId")
    val promoId: String?,

    @field:JsonFieldName("listPageUrl")
    val listPageUrl: String?,

    @field:JsonFieldName("description")
    val description: String?
)
