/*
 * Gson maps one item of a similar-products response onto this immutable data class. Each property
 * is bound to its JSON key by a SerializedName annotation placed on the backing field, which is
 * where Gson reads it.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Only promotionText, storeStockOnly and tags are declared nullable. Gson fills fields
 * reflectively, though, so a missing key can still leave a non-null property holding null at
 * runtime.
 */
data class SimilarProductItem(
    @field:SerializedName("colors")
    val colors: List<SimilarProductColor>,

    @field:SerializedName("genderCategory")
    val genderCategory: String,

    @field:SerializedName("images")
    val images: ProductListImageSpa,

    @field:SerializedName("l1Id")
    val l1Id: String,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("plds")
    val plds: List<ProductPld>,

    @field:SerializedName("prices")
    val prices: ProductPriceSpa,

    @field:SerializedName("productId")
    val productId: String,

    @field:SerializedName("productType")
    val productType: String,

    @field:SerializedName("priceGroup")
    val priceGroup: String,

    @field:SerializedName("rating")
    val rating: ProductRating,

    @field:SerializedName("representative")
    val representative: ProductRepresentative,

    @field:SerializedName("promotionText")
    val promotionText: String?,

    @field:SerializedName("sizes")
    val sizes: List<ProductSizeSpa>,

    @field:SerializedName("storeStockOnly")
    val storeStockOnly: Boolean?,

    @field:SerializedName("tags")
    val tags: List<SimilarProductTag>?
)
