/*
 * Holds only a category label's name from the name JSON key.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class OrderStatusCategoryLabel(
    @SerializedName("name")
    val name: String
)
