/*
 * Price response: a status plus a string-keyed map of L2Id values, typed as SPABFFResponse.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName
import com.quamenix.data.common.entity.SPABFFResponse

class ProductPrice(
    @SerializedName("status")
    val status: String?,

    @SerializedName("result")
    val result: Map<String, L2Id>?
) : SPABFFResponse
