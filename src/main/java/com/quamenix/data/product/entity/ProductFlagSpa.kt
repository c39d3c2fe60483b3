package com.quamenix.data.product.entity

/**
 * The flags of a representative in SPA responses: the same shape as ProductFlags.
 */
typealias ProductFlagSpa = ProductFlags
