/*
 * Basket order summary: a product count, grouped order and addition lines, and subtotal and total
 * rows.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

/**
 * Subtotal and total reuse the single PostBasketOrder shape rather than a group.
 */
data class BasketOrderSummary(
    @SerializedName("productsCount")
    val productsCount: Int,
    @SerializedName("orders")
    val orders: BasketOrderGroup?,
    @SerializedName("subtotal")
    val subtotal: PostBasketOrder?,
    @SerializedName("additions")
    val additions: BasketOrderGroup?,
    @SerializedName("total")
    val total: PostBasketOrder?
)
