package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is non-null, so a payload must carry all four keys.
 */
data class UserInfo(

  @JsonFieldName("image")
  val image: String,

  @JsonFieldName("name")
  val name: String,

  @JsonFieldName("height")
  val height: Int,

  @JsonFieldName("size")
  val size: String

)
