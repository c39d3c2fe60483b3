/*
 * Gson-mapped order status page: a non-null orders list plus optional pagination details.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName
import app.response.PageInfo

data class OrderStatusResult(
    @SerializedName("orders") val orders: List<OrderStatusOrder>,
    @SerializedName("pagination") val pagination: PageInfo?
)
