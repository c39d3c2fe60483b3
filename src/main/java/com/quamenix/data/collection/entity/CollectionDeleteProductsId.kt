/*
 * Gson body carrying a single required l2Id string, under JSON key l2Id.
 */
package com.quamenix.data.collection.entity
import com.google.gson.annotations.SerializedName


data class CollectionDeleteProductsId(
    @SerializedName("l2Id") val l2Id: String
)
