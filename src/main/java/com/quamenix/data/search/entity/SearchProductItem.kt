/*
 * Extends the shared product base with a search-specific price summary, flag list and rating for
 * one search hit. Only those three are declared here, and every other constructor argument is
 * passed straight up to ProductBase.
 */
package com.quamenix.data.search.entity

import com.quamenix.data.product.entity.ProductBase
import com.quamenix.data.product.entity.ProductBaseSku
import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductListImage
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductRating
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.SalesPriceSummary
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so no equals, hashCode or copy is generated from
 * these fields. The base call is positional, so the parameter order must match ProductBase's
 * constructor.
 */
class SearchProductItem(

        /**
         * Product price information.
         */
        @field:SerializedName("prices")
        val prices: SalesPriceSummary?,

        /**
         * Product flag list.
         */
        @field:SerializedName("flags")
        val flags: List<ProductFlag>?,

        /**
         * Review rating.
         */
        @field:SerializedName("rating")
        val rating: ProductRating?,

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
        plds
) {
    /**
     * Prints only the three fields declared here, so base fields such as productId and name do not
     * appear in the output.
     */
    override fun toString(): String {
        return "SearchProductItem(prices=$prices, flags=$flags, rating=$rating)"
    }
}
