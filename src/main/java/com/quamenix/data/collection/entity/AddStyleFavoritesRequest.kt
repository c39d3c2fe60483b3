package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body carrying one style id, serialized under the JSON key "styleId".
 */
data class AddStyleFavoritesRequest(
    @JsonFieldName("styleId")
    val styleId: String,
)
