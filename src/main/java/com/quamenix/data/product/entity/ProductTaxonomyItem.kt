/*
 * A taxonomy entry with the shared id and name, a nullable key, and a nullable list of parent code
 * items.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductTaxonomyItem(
  @SerializedName("id") override val id: Int,
  @SerializedName("name") override val name: String?,
  @SerializedName("key") val key: String?,
  @SerializedName("parents") val parents: List<ProductTaxonomyCodeItem>?
) : ProductTaxonomyCodeItemBase
