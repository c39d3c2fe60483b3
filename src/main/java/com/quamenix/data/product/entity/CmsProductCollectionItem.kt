/*
 * Describes a CMS product collection by a type string and product ids, produced when _type is
 * "CmsProductCollection".
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class CmsProductCollectionItem(
    @SerializedName(value = "type")
    val type: String?,
    @SerializedName(value = "productIds")
    val productIds: ProductIds?,
    @SerializedName(value = "gaCategory")
    val gaCategory: String
) : CmsItem(LayoutType.CMS_PRODUCT_COLLECTION)
