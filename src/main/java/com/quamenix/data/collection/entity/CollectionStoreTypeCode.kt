/*
 * Gson matches each constant by its string code, such as "1001" for LARGE, and the constant
 * exposes the same code as its Int value.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

enum class CollectionStoreTypeCode(val value: Int) {
    @SerializedName("1000")
    NORMAL(1000),

    @SerializedName("1001")
    LARGE(1001),

    @SerializedName("1005")
    EXTRA_LARGE(1005)
}
