package com.quamenix.data.collection.entity

import app.validation.JsonFieldName

/**
 * The JSON key is the literal "storeId(variable)", and the value may be null.
 */
data class CollectionStore(
    @JsonFieldName("storeId(variable)")
    val storeId: CollectionStoreId?
)
