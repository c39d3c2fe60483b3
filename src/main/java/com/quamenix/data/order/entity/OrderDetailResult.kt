/*
 * Maps an order's number and item groups, plus optional delivery and pick-up store data, from
 * JSON.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class OrderDetailResult(
    @SerializedName("no")
    val no: String,

    @SerializedName("items")
    val items: List<Items>,

    @SerializedName("delivery")
    val delivery: OrderStatusDelivery?,

    @SerializedName("pickUpStore")
    val pickUpStore: PickUpStore?,
)
