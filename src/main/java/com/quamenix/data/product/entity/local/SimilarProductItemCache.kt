/*
 * Holds the cached form of one similar-product entry: its identifiers, name, colours, sizes,
 * prices, rating, flags, tags and store-stock flag.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductListImageSpa
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductRating
import com.quamenix.data.product.entity.ProductRepresentative
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.SalesPriceSummary
import com.quamenix.data.product.entity.SimilarProductColor
import com.quamenix.data.product.entity.SimilarProductTag

/**
 * As a data class, its equals, hashCode and copy() cover all seventeen properties; images is the
 * only non-null one, so every instance needs a ProductListImageSpa even when the rest is absent.
 */
data class SimilarProductItemCache(
   val colors: List<SimilarProductColor>?,
   val genderCategory: String?,
   val images: ProductListImageSpa,
   val l1Id: String?,
   val name: String?,
   val plds: List<ProductPld>?,
   val prices: SalesPriceSummary?,
   val productId: String?,
   val productType: String?,
   val priceGroup: String?,
   val rating: ProductRating?,
   val representative: ProductRepresentative?,
   val promotionText: String?,
   val sizes: List<ProductSize>?,
   val flags: List<ProductFlag>?,
   val storeStockOnly: Boolean?,
   val tags: List<SimilarProductTag>?
)
