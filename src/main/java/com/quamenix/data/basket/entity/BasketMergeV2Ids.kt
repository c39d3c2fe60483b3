/*
 * Pairs an app basket id with a concierge basket id; only the app id is nullable.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

data class BasketMergeV2Ids(
    @SerializedName("appBasketId")
    val appBasketId: String?,
    @SerializedName("conciergeBasketId")
    val conciergeBasketId: String
)
