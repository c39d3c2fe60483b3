package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Category label for a store; the name may be absent.
 */
data class CollectionStoreCategoryLabel(
    @JsonFieldName("name")
    val name: String?
)
