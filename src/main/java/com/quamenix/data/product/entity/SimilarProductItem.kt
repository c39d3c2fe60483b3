package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One similar-product entry as named in the JSON. Only promotionText, storeStockOnly and tags are
 * nullable, so code must allow for those three being absent; every other field is declared
 * non-null.
 */
data class SimilarProductItem(
    @field:JsonFieldName("colors")
    val colors: List<SimilarProductColor>,

    @field:JsonFieldName("genderCategory")
    val genderCategory: String,

    @field:JsonFieldName("images")
    val images: ProductListImageSpa,

    @field:JsonFieldName("l1Id")
    val l1Id: String,

    @field:JsonFieldName("name")
    val name: String,

    @field:JsonFieldName("plds")
    val plds: List<ProductPld>,

    @field:JsonFieldName("prices")
    val prices: ProductPriceSpa,

    @field:JsonFieldName("productId")
    val productId: String,

    @field:JsonFieldName("productType")
    val productType: String,

    @field:JsonFieldName("priceGroup")
    val priceGroup: String,

    @field:JsonFieldName("rating")
    val rating: ProductRating,

    @field:JsonFieldName("representative")
    val representative: ProductRepresentative,

    @field:JsonFieldName("promotionText")
    val promotionText: String?,

    @field:JsonFieldName("sizes")
    val sizes: List<ProductSizeSpa>,

    @field:JsonFieldName("storeStockOnly")
    val storeStockOnly: Boolean?,

    @field:JsonFieldName("tags")
    val tags: List<SimilarProductTag>?
)
