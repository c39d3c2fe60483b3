/*
 * Groups nested CMS items under a layout string, and each element of items is parsed through the
 * type-based CmsItem deserializer.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class CmsImagePlusTextCollectionItem(
    @SerializedName(value = "layout")
    val layout: String,
    @SerializedName(value = "items")
    val items: List<CmsItem>
) : CmsItem(LayoutType.CMS_IMAGE_PLUS_TEXT_COLLECTION)
