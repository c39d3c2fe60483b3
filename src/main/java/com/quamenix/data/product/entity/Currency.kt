/*
 * Pairs a currency code with its symbol; neither value may be null.
 */
package com.quamenix.data.product.entity

data class Currency(
    val code: String,
    val symbol: String
)
