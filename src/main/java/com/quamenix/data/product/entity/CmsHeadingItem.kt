package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only gaCategory and gaLabel are non-null; every other field may be absent. Always built with
 * layout type CMS_HEADING.
 */
data class CmsHeadingItem(
  @field:JsonFieldName("content")
  val content: String?,
  @field:JsonFieldName("subContent")
  val subContent: String?,
  @field:JsonFieldName("type")
  val type: String?,
  @field:JsonFieldName("htmlTag")
  val htmlTag: String?,
  @field:JsonFieldName("align")
  val align: String?,
  @field:JsonFieldName("color")
  val color: String?,
  @field:JsonFieldName("id")
  val id: String?,
  @field:JsonFieldName("margins")
  val margins: String?,
  @field:JsonFieldName("gaCategory")
  val gaCategory: String,
  @field:JsonFieldName("gaLabel")
  val gaLabel: String
) : CmsItem(LayoutType.CMS_HEADING)
