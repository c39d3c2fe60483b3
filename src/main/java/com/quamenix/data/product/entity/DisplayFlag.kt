/*
 * Wraps the single Boolean that Gson reads from the "showFlag" key.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class DisplayFlag(
  @SerializedName(value = "showFlag") val showFlag: Boolean
)
