package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One basket entry in a store-basket list; id, etag and pickUpStore may be absent, while
 * orderSummary, taxPolicy and purchasePriorityStock are declared non-null.
 */
data class L2SyleNexResult(
    @field:JsonFieldName("id")
    val id: String?,
    @field:JsonFieldName("etag")
    val etag: String?,
    @field:JsonFieldName("orderSummary")
    val orderSummary: L2SyleNexOrderSummaryEntity,
    @field:JsonFieldName("taxPolicy")
    val taxPolicy: String,
    @field:JsonFieldName("purchasePriorityStock")
    val purchasePriorityStock: String,
    @field:JsonFieldName("pickUpStore")
    val pickUpStore: StoreInfoEntity?
)
