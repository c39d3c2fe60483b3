/*
 * Holds one basket result as Gson reads it from JSON, keyed by the SerializedName strings.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so the non-null Kotlin types here are not enforced when a key
 * is missing from the JSON.
 */
data class L2SyleNexResult(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("etag")
    val etag: String?,
    @field:SerializedName("orderSummary")
    val orderSummary: L2SyleNexOrderSummaryEntity,
    @field:SerializedName("taxPolicy")
    val taxPolicy: String,
    @field:SerializedName("purchasePriorityStock")
    val purchasePriorityStock: String,
    @field:SerializedName("pickUpStore")
    val pickUpStore: StoreInfoEntity?
)
