package com.quamenix.data.collection.entity

import app.validation.JsonFieldName

/**
 * List of store IDs; the list itself is non-null.
 */
data class CollectionStoreIds(
    @JsonFieldName("storeIds")
    val storeIds: List<String>
)
