/*
 * Describes the recommendation response that Gson builds from JSON: a schemes object whose
 * nullable properties each hold one placement's optional title and item list, matched by
 * serialized key.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductRecommendationResult(
    @SerializedName("schemes") val schemes: ProductSchemesResult
) {
    data class ProductSchemesResult(
        @SerializedName("gender1_rr") val genderRanking: ProductItemResult?,
        @SerializedName("gender3_rr") val genderHistory: ProductItemResult?,
        @SerializedName("gender4_rr") val genderRecommendation: ProductItemResult?,
        @SerializedName("product1_rr") val pdpSimilar: ProductItemResult?,
        @SerializedName("product3_rr") val pdpHistory: ProductItemResult?,
        @SerializedName("product2_rr") val pdpCaldaVel: ProductItemResult?,
        @SerializedName("appsalesranking_rr") val ranking: ProductItemResult?,
        @SerializedName("apprecentlyviewed_rr") val history: ProductItemResult?,
        @SerializedName("apphome_rr") val recommendation: ProductItemResult?,
        @SerializedName("addtocart1_rr") val cartCaldaVel: ProductItemResult?,
        @SerializedName("productlisting1_rr") val topSeller: ProductItemResult?,
        @SerializedName("store1_rr") val storeRecommendation: ProductItemResult?,
        @SerializedName("membership1_rr") val membership: ProductItemResult?
    )

    /**
     * Both fields are nullable, so callers must treat a missing title or a missing items list
     * apart from an empty list.
     */
    data class ProductItemResult(
        @SerializedName("title") val title: String?,
        @SerializedName("items") val items: List<RecommendResult>?
    )
}
