package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Open so subclasses can extend a SKU; isFavorite is the only mutable field, so it can change
 * after the SKU is built.
 */
open class ProductBaseSku(
        @field:JsonFieldName("l2Id") val l2Id: String?,
        @field:JsonFieldName("alterationGroupId") val alterationGroupId: String?,
        @field:JsonFieldName("skuCode") val skuCode: String?,
        @field:JsonFieldName("color") val color: ProductColor?,
        @field:JsonFieldName("size") val size: ProductSize?,
        @field:JsonFieldName("pld") val pld: ProductPld?,
        @field:JsonFieldName("salesAvailable") val salesAvailable: Boolean,
        @field:JsonFieldName("displayAvailable") val displayAvailable: Boolean,
        @field:JsonFieldName("isFavorite") var isFavorite: Boolean
) {
    /**
     * Lists every constructor field by hand, isFavorite included, so the printed text shows its
     * current value.
     */
    override fun toString(): String {
        return "ProductBaseSku(l2Id=$l2Id, alterationGroupId=$alterationGroupId, skuCode=$skuCode, " +
                "color=$color, size=$size, pld=$pld, salesAvailable=$salesAvailable, " +
                "displayAvailable=$displayAvailable, isFavorite=$isFavorite)"
    }
}
