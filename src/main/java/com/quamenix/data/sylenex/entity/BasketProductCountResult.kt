/*
 * Wraps the nullable product count item found under the result key.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class BasketProductCountResult(
    @SerializedName("productsCount")
    val productsCount: BasketProductCountItem?
)
