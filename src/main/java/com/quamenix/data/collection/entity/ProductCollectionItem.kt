/*
 * Pairs one product with its inventories, each null when its JSON key is missing.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class ProductCollectionItem(
    @SerializedName("product")
    val product: CollectionProduct?,

    @SerializedName("inventories")
    val inventories: CollectionInventories?
)
