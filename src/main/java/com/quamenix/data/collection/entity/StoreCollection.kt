/*
 * Wraps a store collection reply as a non-null status and a nullable result.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class StoreCollection(
    @SerializedName("status")
    val status: String,

    @SerializedName("result")
    val result: StoreCollectionResult?
)
