package com.quamenix.data.product.entity.local

/**
 * A tag of the product being viewed, cached as ProductTagCache (see ViewingProductTagConverter).
 */
typealias ViewingProductTag = ProductTagCache
