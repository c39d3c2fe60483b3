package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName
import app.response.PageInfo

/**
 * One page of orders; orders is non-null, pagination may be absent.
 */
data class OrderStatusResult(
    @JsonFieldName("orders") val orders: List<OrderStatusOrder>,
    @JsonFieldName("pagination") val pagination: PageInfo?
)
