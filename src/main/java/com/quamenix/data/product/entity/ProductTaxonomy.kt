/*
 * Wraps a taxonomy response: a status string and a nullable result payload.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductTaxonomy(
  @SerializedName("status") val status: String?,
  @SerializedName("result") val result: ProductTaxonomyResult?
)
