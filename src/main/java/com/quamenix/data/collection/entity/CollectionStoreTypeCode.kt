package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON name and the value field must carry the same number.
 */
enum class CollectionStoreTypeCode(val value: Int) {
    @JsonFieldName("1000")
    NORMAL(1000),

    @JsonFieldName("1001")
    LARGE(1001),

    @JsonFieldName("1005")
    EXTRA_LARGE(1005)
}
