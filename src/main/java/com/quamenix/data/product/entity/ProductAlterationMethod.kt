/*
 * Gson model of one alteration method: an integer id, name, plu, nested price and float lengths,
 * each null when its key is absent.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductAlterationMethod(
        @field:SerializedName("id") val id: Int?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("plu") val plu: String?,
        @field:SerializedName("price") val price: ProductAlterationPrice?,
        @field:SerializedName("lengths") val lengths: List<Float>?
)
