package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Product and inventories may each be null, independently of the other.
 */
data class ProductCollectionItem(
    @JsonFieldName("product")
    val product: CollectionProduct?,

    @JsonFieldName("inventories")
    val inventories: CollectionInventories?
)
