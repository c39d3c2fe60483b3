/*
 * Gson reads the "priceGroups" key into the single priceGroup string, while id may be null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class CollectionModelProduct(
  @SerializedName(value = "id") val id: String?,
  @SerializedName(value = "priceGroups") val priceGroup: String
)
