/*
 * Holds one Gson-mapped page of favorites: the items and wishlist lists, plus pagination info for
 * that page.
 */
package com.quamenix.data.collection.entity

import com.quamenix.data.product.entity.FavoriteItem
import app.response.PageInfo
import com.google.gson.annotations.SerializedName

data class FavoritesResult(
    @SerializedName("items")
    val items: List<FavoriteItem>,

    @SerializedName("wishlist")
    val wishlist: List<FavoriteWishListItem>,

    @SerializedName("pagination")
    val pagination: PageInfo
)
