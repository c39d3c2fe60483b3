/*
 * Open Gson-mapped base for one SKU, tying an l2Id, alteration group id and SKU code to a colour,
 * size and pld, plus two availability flags. isFavorite is a var, so it can change after parsing.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

open class ProductBaseSku(
        @field:SerializedName("l2Id") val l2Id: String?,
        @field:SerializedName("alterationGroupId") val alterationGroupId: String?,
        @field:SerializedName("skuCode") val skuCode: String?,
        @field:SerializedName("color") val color: ProductColor?,
        @field:SerializedName("size") val size: ProductSize?,
        @field:SerializedName("pld") val pld: ProductPld?,
        @field:SerializedName("salesAvailable") val salesAvailable: Boolean,
        @field:SerializedName("displayAvailable") val displayAvailable: Boolean,
        @field:SerializedName("isFavorite") var isFavorite: Boolean
) {
    /**
     * Written by hand because the class is open rather than a data class. The output says
     * ProductBaseSku, whatever the runtime subclass.
     */
    override fun toString(): String {
        return "ProductBaseSku(l2Id=$l2Id, alterationGroupId=$alterationGroupId, skuCode=$skuCode, " +
                "color=$color, size=$size, pld=$pld, salesAvailable=$salesAvailable, " +
                "displayAvailable=$displayAvailable, isFavorite=$isFavorite)"
    }
}
