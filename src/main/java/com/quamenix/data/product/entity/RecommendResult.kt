/*
 * Describes one recommended product as parsed by Gson, and every field is nullable.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The class is open, so it can be subclassed. It is not a data class, so it gets no generated
 * equals, hashCode, copy or toString.
 */
open class RecommendResult(
    @field:SerializedName("prices")
    val prices: SalesPriceSummarySpa?,

    @field:SerializedName("rating")
    val rating: ProductCommonRating?,

    @field:SerializedName("representative")
    val representative: ProductRepresentative?,

    @field:SerializedName("productId")
    val productId: String?,

    @field:SerializedName("productType")
    val productType: String?,

    @field:SerializedName("priceGroup")
    val priceGroup: String?,

    @field:SerializedName("l1Ids")
    val l1Ids: List<String>?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("genderName")
    val genderName: String?,

    @field:SerializedName("images")
    val images: ProductListImageSpa?,

    @field:SerializedName("colors")
    val colors: List<ProductColorSpa>?,

    @field:SerializedName("sizes")
    val sizes: List<ProductSizeSpa>?,

    @field:SerializedName("plds")
    val plds: List<ProductPldSpa>?
)
