/*
 * Represents a CMS link whose url wraps a list of image children, tagged CMS_LINK and produced
 * when _type is "CmsLink".
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class CmsLinkItem(
    @SerializedName(value = "url")
    val url: String?,
    @SerializedName(value = "children")
    val children: List<CmsImageItem>,
    @SerializedName(value = "gaCategory")
    val gaCategory: String?,
    @SerializedName(value = "gaLabel")
    val gaLabel: String?
) : CmsItem(LayoutType.CMS_LINK)
