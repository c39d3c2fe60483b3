/*
 * Models a purchase history response parsed by Gson. An outer wrapper holds a nullable list of
 * nested per-product entries, and each entry combines prices, colors, sizes, images, rating and
 * representative data from other entity types.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The items list is null when its key is absent, so callers must handle null as well as an empty
 * list.
 */
data class PurchaseHistoryResult(
    @field:SerializedName("items")
    val items: List<PurchaseHistory>?
) {
    data class PurchaseHistory(
        @field:SerializedName("prices")
        val prices: SalesPriceSummarySpa?,

        @field:SerializedName("productId")
        val productId: String,

        @field:SerializedName("colors")
        val colors: List<ProductColorSpa>?,

        @field:SerializedName("genderName")
        val genderName: String?,

        @field:SerializedName("images")
        val images: ProductListImageSpa,

        @field:SerializedName("l1Id")
        val l1Id: String?,

        @field:SerializedName("name")
        val name: String,

        @field:SerializedName("plds")
        val plds: List<ProductPldSpa>?,

        @field:SerializedName("priceGroup")
        val priceGroup: String?,

        @field:SerializedName("promotionText")
        val promotionText: String?,

        @field:SerializedName("rating")
        val rating: ProductCommonRating?,

        @field:SerializedName("representative")
        val representative: ProductRepresentative?,

        @field:SerializedName("sizes")
        val sizes: List<ProductSizeSpa>?
    )
}
