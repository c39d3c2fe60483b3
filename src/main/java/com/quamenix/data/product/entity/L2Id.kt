/*
 * Pairs two non-null Base values, base and promo, without serialized-name mappings.
 */
package com.quamenix.data.product.entity

data class L2Id(
    val base: Base,
    val promo: Base
)
