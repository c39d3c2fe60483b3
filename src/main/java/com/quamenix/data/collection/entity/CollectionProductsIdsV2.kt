package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Identifies a product by l2Id with a required representative flag.
 */
data class CollectionProductsIdsV2(
    @JsonFieldName("l2Id")
    val l2Id: String,
    @JsonFieldName("isRepresentative")
    val isRepresentative: Boolean,
)
