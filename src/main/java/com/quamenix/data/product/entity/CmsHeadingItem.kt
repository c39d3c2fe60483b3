/*
 * Gson model of a CMS heading: content and subContent text, type, HTML tag, alignment, color,
 * margins and id, plus gaCategory and gaLabel strings.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Passes LayoutType.CMS_HEADING to the CmsItem constructor; only gaCategory and gaLabel are
 * declared non-null.
 */
data class CmsHeadingItem(
  @field:SerializedName("content")
  val content: String?,
  @field:SerializedName("subContent")
  val subContent: String?,
  @field:SerializedName("type")
  val type: String?,
  @field:SerializedName("htmlTag")
  val htmlTag: String?,
  @field:SerializedName("align")
  val align: String?,
  @field:SerializedName("color")
  val color: String?,
  @field:SerializedName("id")
  val id: String?,
  @field:SerializedName("margins")
  val margins: String?,
  @field:SerializedName("gaCategory")
  val gaCategory: String,
  @field:SerializedName("gaLabel")
  val gaLabel: String
) : CmsItem(LayoutType.CMS_HEADING)
