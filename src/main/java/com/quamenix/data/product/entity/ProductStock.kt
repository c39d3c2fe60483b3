package com.quamenix.data.product.entity

import com.quamenix.data.search.entity.StockStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key statusCode maps to stockStatus. backInStock defaults to false when absent, while
 * the other optional flags stay null. This lets callers tell a missing disableSizeChip or
 * storePurchaseFlag from an explicit false.
 */
data class ProductStock(
        @JsonFieldName("statusCode")
        val stockStatus: StockStatus,
        @JsonFieldName("quantity")
        val quantity: Int,
        @JsonFieldName("transitStatus")
        val transitStatus: String?,
        @JsonFieldName("statusLocalized")
        val statusLocalized: String?,
        @JsonFieldName("transitLocalized")
        val transitLocalized: String?,
        @JsonFieldName("backInStock")
        val backInStock: Boolean = false,
        @JsonFieldName("preOrderEffectiveTime")
        val preOrderEffectiveTime: String?,
        @JsonFieldName("disableSizeChip")
        val disableSizeChip: Boolean?,
        @JsonFieldName("storeStockStatus")
        val storeStockStatus: StockStatus?,
        @JsonFieldName("storePurchaseFlag")
        val storePurchaseFlag: Boolean?)
