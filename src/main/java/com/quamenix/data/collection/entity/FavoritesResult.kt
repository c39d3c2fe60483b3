package com.quamenix.data.collection.entity

import com.quamenix.data.product.entity.FavoriteItem
import app.response.PageInfo
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is non-null, so items, wishlist and pagination must all be present.
 */
data class FavoritesResult(
    @JsonFieldName("items")
    val items: List<FavoriteItem>,

    @JsonFieldName("wishlist")
    val wishlist: List<FavoriteWishListItem>,

    @JsonFieldName("pagination")
    val pagination: PageInfo
)
