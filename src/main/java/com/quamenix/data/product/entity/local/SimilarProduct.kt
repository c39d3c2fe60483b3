package com.quamenix.data.product.entity.local

/**
 * A similar product kept with a cached product, as SimilarProductItemCache (see
 * SimilarProductItemConverter).
 */
typealias SimilarProduct = SimilarProductItemCache
