/*
 * A taxonomy code entry with the id and name from ProductTaxonomyCodeItemBase plus a nullable key.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductTaxonomyCodeItem(
  @SerializedName("id") override val id: Int,
  @SerializedName("name") override val name: String?,
  @SerializedName("key") val key: String?
) : ProductTaxonomyCodeItemBase
