/*
 * Gson maps the JSON strings "1" to "5" and "99" to these constants through SerializedName rather
 * than by constant name.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

enum class CollectionStockStatus {
    @SerializedName("1")
    OUT_OF_STOCK,

    @SerializedName("2")
    LOW_STOCK,

    @SerializedName("3")
    IN_STOCK,

    @SerializedName("4")
    NG_STORE,

    @SerializedName("5")
    NG_PRODUCT,

    /**
     * Matched only by "99"; Gson turns any other unlisted value into null, not this constant.
     */
    @SerializedName("99")
    UNKNOWN
}
