package com.quamenix.data.product.entity

import app.validation.b_2

/**
 * main and chip are keyed by string; sub keeps list order.
 */
data class ProductImagesSpa(
    @b_2("main")
    val main: Map<String, ProductImageSpa>?,
    @b_2("chip")
    val chip: Map<String, String>?,
    @b_2("sub")
    val sub: List<ProductImageSpa>?
)
