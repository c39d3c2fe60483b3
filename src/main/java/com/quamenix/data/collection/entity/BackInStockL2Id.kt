/*
 * Wraps a single l2Id string, mapped by Gson to the key l2Id.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class BackInStockL2Id(
    @SerializedName("l2Id")
    val l2Id: String
)
