/*
 * Carries a product's stock state as parsed by Gson: status and quantity, optional transit and
 * localized text, a pre-order time, and separate store-level status and purchase flag.
 */
package com.quamenix.data.product.entity

import com.quamenix.data.search.entity.StockStatus
import com.google.gson.annotations.SerializedName

/**
 * The JSON key statusCode maps to stockStatus; stockStatus, quantity and backInStock are non-null,
 * and backInStock's false default applies when the constructor runs.
 */
data class ProductStock(
        @SerializedName("statusCode")
        val stockStatus: StockStatus,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("transitStatus")
        val transitStatus: String?,
        @SerializedName("statusLocalized")
        val statusLocalized: String?,
        @SerializedName("transitLocalized")
        val transitLocalized: String?,
        @SerializedName("backInStock")
        val backInStock: Boolean = false,
        @SerializedName("preOrderEffectiveTime")
        val preOrderEffectiveTime: String?,
        @SerializedName("disableSizeChip")
        val disableSizeChip: Boolean?,
        @SerializedName("storeStockStatus")
        val storeStockStatus: StockStatus?,
        @SerializedName("storePurchaseFlag")
        val storePurchaseFlag: Boolean?)
