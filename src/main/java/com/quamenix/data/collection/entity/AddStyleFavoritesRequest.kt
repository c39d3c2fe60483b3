/*
 * Gson request body holding the single style identifier sent as styleId.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class AddStyleFavoritesRequest(
    @SerializedName("styleId")
    val styleId: String,
)
