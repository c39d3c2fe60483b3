/*
 * Gson model pairing a colour code string with a list of CollectionFlag; either may be null.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionRepresentative(
    @SerializedName("colorCode")
    val colorCode: String?,

    @SerializedName("flags")
    val flags: List<CollectionFlag>?
)
