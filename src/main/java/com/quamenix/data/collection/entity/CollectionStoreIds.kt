/*
 * Gson wrapper around the list of store ID strings under the "storeIds" key.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionStoreIds(
    @SerializedName("storeIds")
    val storeIds: List<String>
)
