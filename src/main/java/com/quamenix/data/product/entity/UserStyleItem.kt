/*
 * Gson-mapped style entry pairing an image and model height with the nested user details.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class UserStyleItem(

  @SerializedName("styleId")
  val styleId: String,

  @SerializedName("imageUrl")
  val imageUrl: String,

  @SerializedName("modelHeight")
  val modelHeight: Int,

  @SerializedName("userInfo")
  val userInfo: UserInfo

)
