/*
 * Gson-mapped record holding a type, title and url plus three levels of category id and name
 * pairs.
 */
package com.quamenix.data.product.entity.local

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an absent JSON key leaves its field null; the
 * serialized names match the property names, so renaming a property keeps its JSON key.
 */
data class Items(
  @SerializedName("type") var type: String? = null,
  @SerializedName("title") var title: String? = null,
  @SerializedName("url") var url: String? = null,
  @SerializedName("l1CategoryId") var l1CategoryId: Int? = null,
  @SerializedName("l1CategoryName") var l1CategoryName: String? = null,
  @SerializedName("l2CategoryId") var l2CategoryId: Int? = null,
  @SerializedName("l2CategoryName") var l2CategoryName: String? = null,
  @SerializedName("l3CategoryId") var l3CategoryId: Int? = null,
  @SerializedName("l3CategoryName") var l3CategoryName: String? = null
)
