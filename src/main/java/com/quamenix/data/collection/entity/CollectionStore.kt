package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key is the literal "storeId(variable)", and the value may be null.
 */
data class CollectionStore(
    @JsonFieldName("storeId(variable)")
    val storeId: CollectionStoreId?
)
