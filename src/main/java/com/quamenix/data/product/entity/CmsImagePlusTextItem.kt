/*
 * Describes a CMS block that pairs head, title, description and link text with a list of image
 * children, tagged CMS_IMAGE_PLUS_TEXT and produced when _type is "CmsImagePlusText".
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class CmsImagePlusTextItem(
    @SerializedName(value = "head")
    val head: String?,
    @SerializedName(value = "headColor")
    val headColor: String?,
    @SerializedName(value = "link")
    val link: String?,
    @SerializedName(value = "title")
    val title: String?,
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "children")
    val children: List<CmsImageItem>,
    @SerializedName(value = "gaCategory")
    val gaCategory: String?,
    @SerializedName(value = "gaLabel")
    val gaLabel: String?
) : CmsItem(LayoutType.CMS_IMAGE_PLUS_TEXT)
