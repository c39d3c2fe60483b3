package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Shared product fields; only the two availability flags are non-null, so a payload missing them
 * cannot fill this type.
 */
abstract class ProductBase(
        @field:JsonFieldName("productId") val productId: String?,
        @field:JsonFieldName("priceGroupSequence") val priceGroupSequence: String?,
        @field:JsonFieldName("l1Id") val l1Id: String?,
        @field:JsonFieldName("name") val name: String?,
        @field:JsonFieldName("genderName") val genderName: String?,
        @field:JsonFieldName("repColorDisplayCode") val repColorDisplayCode: String?,
        @field:JsonFieldName("repSku") val repSku: ProductBaseSku?,
        @field:JsonFieldName("listImages") val listImages: ProductListImage?,
        @field:JsonFieldName("colors") val colors: List<ProductColor>?,
        @field:JsonFieldName("salesAvailable") val salesAvailable: Boolean,
        @field:JsonFieldName("displayAvailable") val displayAvailable: Boolean,
        @field:JsonFieldName("sizes") val sizes: List<ProductSize>?,
        @field:JsonFieldName("plds") val plds: List<ProductPld>?
) {
    /**
     * Written by hand because an abstract class gets no generated toString; keep it in step when a
     * constructor field is added or removed.
     */
    override fun toString(): String {
        return "ProductBase(productId=$productId, priceGroupSequence=$priceGroupSequence, l1Id=$l1Id, " +
                "name=$name, genderName=$genderName, repColorDisplayCode=$repColorDisplayCode, " +
                "repSku=$repSku, listImages=$listImages, colors=$colors, salesAvailable=$salesAvailable, " +
                "displayAvailable=$displayAvailable, sizes=$sizes, plds=$plds)"
    }
}
