package com.quamenix.data.collection.entity

import app.validation.JsonFieldName

/**
 * Representative color entry; colorCode and flags may both be absent.
 */
data class CollectionRepresentative(
    @JsonFieldName("colorCode")
    val colorCode: String?,

    @JsonFieldName("flags")
    val flags: List<CollectionFlag>?
)
