package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Identifies a product by l1Id and color; size and pld codes are optional.
 */
data class CollectionProductsIdsV1(
    @JsonFieldName("l1Id")
    val l1Id: String,
    @JsonFieldName("colorCode")
    val colorCode: String,
    @JsonFieldName("sizeCode")
    val sizeCode: String?,
    @JsonFieldName("pldCode")
    val pldCode: String?
)
