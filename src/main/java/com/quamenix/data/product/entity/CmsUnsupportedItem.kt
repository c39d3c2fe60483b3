package com.quamenix.data.product.entity

import app.validation.JsonFieldName

/**
 * Fallback CMS item for unrecognised types; it always uses LayoutType.NONE and keeps the raw
 * "_type".
 */
data class CmsUnsupportedItem(
  @JsonFieldName(value = "_type") val _type: String?
) : CmsItem(LayoutType.NONE)
