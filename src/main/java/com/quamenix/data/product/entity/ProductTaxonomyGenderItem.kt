/*
 * A gender entry in the taxonomy, with the shared id and name plus a nullable gender key.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductTaxonomyGenderItem(
  @SerializedName("id") override val id: Int,
  @SerializedName("name") override val name: String?,
  @SerializedName("genderKey") val genderKey: String?
) : ProductTaxonomyCodeItemBase
