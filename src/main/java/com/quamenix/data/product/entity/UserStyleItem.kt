package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wraps one style image with the person shown in it.
 */
data class UserStyleItem(

  @JsonFieldName("styleId")
  val styleId: String,

  @JsonFieldName("imageUrl")
  val imageUrl: String,

  @JsonFieldName("modelHeight")
  val modelHeight: Int,

  @JsonFieldName("userInfo")
  val userInfo: UserInfo

)
