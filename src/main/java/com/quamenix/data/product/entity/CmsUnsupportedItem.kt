/*
 * Holds a CMS item's "_type" string and gives CmsItem the NONE layout type.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class CmsUnsupportedItem(
  @SerializedName(value = "_type") val _type: String?
) : CmsItem(LayoutType.NONE)
