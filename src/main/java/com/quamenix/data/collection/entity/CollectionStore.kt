/*
 * Gson wrapper whose single nullable field is read from the literal JSON key "storeId(variable)".
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionStore(
    @SerializedName("storeId(variable)")
    val storeId: CollectionStoreId?
)
