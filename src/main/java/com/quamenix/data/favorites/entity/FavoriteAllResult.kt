/*
 * Gson body carrying favorites as untyped values keyed by string.
 */
package com.quamenix.data.favorites.entity
import com.google.gson.annotations.SerializedName


data class FavoriteAllResult(
    @SerializedName("favorites") val favorites: Map<String, Any>
)
