/*
 * Gson-mapped user details, each field bound to the JSON key of the same name.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class UserInfo(

  @SerializedName("image")
  val image: String,

  @SerializedName("name")
  val name: String,

  @SerializedName("height")
  val height: Int,

  @SerializedName("size")
  val size: String

)
