/*
 * Gson model holding three integer product counts, keyed ec, store and guest.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the Int fields reflectively, so a missing key leaves 0.
 */
data class BasketProductCountItem(
    @SerializedName("ec")
    val ec: Int,
    @SerializedName("store")
    val store: Int,
    @SerializedName("guest")
    val guest: Int
)
