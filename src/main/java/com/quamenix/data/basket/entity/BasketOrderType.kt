/*
 * Gson maps the summary line names in JSON to these constants, and a name not listed here reads as
 * null.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

/**
 * Which line of a basket's order summary a price belongs to, as the app's summary shows them.
 */
enum class BasketOrderType {
    @SerializedName("itemsSubtotal")
    ITEMS_SUBTOTAL,

    @SerializedName("subtotal")
    SUBTOTAL,

    @SerializedName("tax")
    TAX,

    @SerializedName("total")
    TOTAL
}
