/*
 * Pairs an l2Id with a flag marking whether it is the representative entry.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionProductsIdsV2(
    @SerializedName("l2Id")
    val l2Id: String,
    @SerializedName("isRepresentative")
    val isRepresentative: Boolean,
)
