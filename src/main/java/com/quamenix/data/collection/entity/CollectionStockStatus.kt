package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Stock status read from string codes; the codes are not consecutive, UNKNOWN maps to "99".
 */
enum class CollectionStockStatus {
    @JsonFieldName("1")
    OUT_OF_STOCK,

    @JsonFieldName("2")
    LOW_STOCK,

    @JsonFieldName("3")
    IN_STOCK,

    @JsonFieldName("4")
    NG_STORE,

    @JsonFieldName("5")
    NG_PRODUCT,

    @JsonFieldName("99")
    UNKNOWN
}
