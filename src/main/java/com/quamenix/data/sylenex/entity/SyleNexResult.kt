/*
 * Wraps the order summary of a single result, reusing the basket package's summary type and
 * allowing it to be absent.
 */
package com.quamenix.data.sylenex.entity

import com.quamenix.data.basket.entity.BasketOrderSummary
import com.google.gson.annotations.SerializedName

data class SyleNexResult(
    @field:SerializedName("orderSummary")
    val orderSummary: BasketOrderSummary?
)
