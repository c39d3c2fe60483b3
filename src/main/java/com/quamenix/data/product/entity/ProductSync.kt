/*
 * Holds the header, content and footer lists of CMS items, each defaulting to an empty list.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductSync(
  @SerializedName("Header") val header: List<CmsItem> = emptyList(),
  @SerializedName("Content") val content: List<CmsItem> = emptyList(),
  @SerializedName("Footer") val footer: List<CmsItem> = emptyList()
)
