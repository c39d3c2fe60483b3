/*
 * Groups a total count, an unsynced total and the cached products.
 */
package com.quamenix.data.product.entity.local

data class FavoriteProducts(
  val totalCount: Int,
  val unsyncedTotal: Int,
  val products: List<ProductCache>
)
