/*
 * Gson-mapped pickup entry that adds prices, flags, rating and favorite state to the common
 * product data passed to ProductBase.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Only the four val properties belong to this class; the other parameters are passed unchanged and
 * in the same order to the ProductBase constructor. As a plain class, not a data class, two
 * instances are equal only when they are the same object.
 */
class ProductPickupResult(
    @field:SerializedName("prices")
    val prices: SalesPriceSummary?,

    @field:SerializedName("flags")
    val flags: List<ProductFlag>?,

    @field:SerializedName("rating")
    val rating: ProductCommonRating?,

    @field:SerializedName("isFavorite")
    val isFavorite: Boolean?,

    productId: String?,
    priceGroupSequence: String?,
    l1Id: String?,
    name: String?,
    genderName: String?,
    repColorDisplayCode: String?,
    repSku: ProductBaseSku?,
    listImages: ProductListImage?,
    colors: List<ProductColor>?,
    salesAvailable: Boolean,
    displayAvailable: Boolean,
    sizes: List<ProductSize>?,
    plds: List<ProductPld>?
) : ProductBase(
    productId,
    priceGroupSequence,
    l1Id,
    name,
    genderName,
    repColorDisplayCode,
    repSku,
    listImages,
    colors,
    salesAvailable,
    displayAvailable,
    sizes,
    plds) {
}
