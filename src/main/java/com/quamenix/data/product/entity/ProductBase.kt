/*
 * Abstract Gson-mapped base for product records, holding identifiers, a name, a representative
 * colour code and SKU, list images, and the colour, size and pld lists that subclasses inherit.
 * The two availability flags are non-null Booleans, while every other field is nullable. Because
 * the class has no no-argument constructor, Gson creates it without running one, so a missing flag
 * key is left false.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

abstract class ProductBase(
        @field:SerializedName("productId") val productId: String?,
        @field:SerializedName("priceGroupSequence") val priceGroupSequence: String?,
        @field:SerializedName("l1Id") val l1Id: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("genderName") val genderName: String?,
        @field:SerializedName("repColorDisplayCode") val repColorDisplayCode: String?,
        @field:SerializedName("repSku") val repSku: ProductBaseSku?,
        @field:SerializedName("listImages") val listImages: ProductListImage?,
        @field:SerializedName("colors") val colors: List<ProductColor>?,
        @field:SerializedName("salesAvailable") val salesAvailable: Boolean,
        @field:SerializedName("displayAvailable") val displayAvailable: Boolean,
        @field:SerializedName("sizes") val sizes: List<ProductSize>?,
        @field:SerializedName("plds") val plds: List<ProductPld>?
) {
    /**
     * Written by hand because an abstract class cannot be a data class. The label stays
     * ProductBase for any subclass that does not override this method. Nested objects print
     * through their own toString.
     */
    override fun toString(): String {
        return "ProductBase(productId=$productId, priceGroupSequence=$priceGroupSequence, l1Id=$l1Id, " +
                "name=$name, genderName=$genderName, repColorDisplayCode=$repColorDisplayCode, " +
                "repSku=$repSku, listImages=$listImages, colors=$colors, salesAvailable=$salesAvailable, " +
                "displayAvailable=$displayAvailable, sizes=$sizes, plds=$plds)"
    }
}
