/*
 * Holds the total count and a nullable list of product collection items.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class ProductCollectionResult(
    @SerializedName("total")
    val total: Int,

    @SerializedName("items")
    val items: List<ProductCollectionItem>?
)
