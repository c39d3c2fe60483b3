/*
 * Gson-mapped basket response with a nullable status string and a nullable BasketResultV2 result,
 * typed as an SPABFFResponse.
 */
package com.quamenix.data.basket.entity

import com.quamenix.data.common.entity.SPABFFResponse
import com.google.gson.annotations.SerializedName

class BasketV2(
    @SerializedName("status") val status: String?,
    @SerializedName("result") val result: BasketResultV2?
) : SPABFFResponse
