package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Representative color entry; colorCode and flags may both be absent.
 */
data class CollectionRepresentative(
    @JsonFieldName("colorCode")
    val colorCode: String?,

    @JsonFieldName("flags")
    val flags: List<CollectionFlag>?
)
