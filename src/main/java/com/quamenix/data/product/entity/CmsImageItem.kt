/*
 * Holds one CMS image entry with two image URLs and tracking strings, tagged with the CMS_IMAGE
 * layout type.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class CmsImageItem(
    @SerializedName(value = "smallMediumImageUrl")
    val imageUrl: String?,
    @SerializedName(value = "largeImageUrl")
    val largeImageUrl: String?,
    @SerializedName(value = "gaCategory")
    val gaCategory: String?,
    @SerializedName(value = "gaLabel")
    val gaLabel: String?
) : CmsItem(LayoutType.CMS_IMAGE)
