package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both values are nullable and are not checked against each other here.
 */
data class ProductAlterationRebateInfo(
        @field:JsonFieldName("rebateThreshold") val rebateThreshold: Double?,
        @field:JsonFieldName("priceWithRebate") val priceWithRebate: Double?
)
