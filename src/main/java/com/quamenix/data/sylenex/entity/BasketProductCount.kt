/*
 * Gson response body that pairs a status string with a basket product count result.
 */
package com.quamenix.data.sylenex.entity

import com.quamenix.data.common.entity.SPABFFResponse
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so equality is by reference.
 */
class BasketProductCount(
    @SerializedName("status")
    val status: String?,
    @SerializedName("result")
    val result: BasketProductCountResult?
) : SPABFFResponse
