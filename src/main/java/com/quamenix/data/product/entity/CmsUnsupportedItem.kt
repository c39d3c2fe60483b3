package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Fallback CMS item for unrecognised types; it always uses LayoutType.NONE and keeps the raw
 * "_type".
 */
data class CmsUnsupportedItem(
  @JsonFieldName(value = "_type") val _type: String?
) : CmsItem(LayoutType.NONE)
