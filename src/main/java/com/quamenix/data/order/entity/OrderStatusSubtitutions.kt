/*
 * Nullable month, mini and max values nested under the delivery time's substitutions key.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class OrderStatusSubtitutions(
    @SerializedName("month") val month: String?,
    @SerializedName("mini") val mini: String?,
    @SerializedName("max") val max: String?
)
