package com.quamenix.data.product.entity

import app.validation.b_2

/**
 * Every field is nullable, so a missing or null value in the payload leaves that property null
 * rather than failing; callers must check each one.
 */
data class ProductImage(
    @b_2("colorDisplayCode")
    val colorDisplayCode: String?,
    @b_2("url")
    val url: String?,
    @b_2("videoUrl")
    val videoUrl: String?,
    @b_2("modelSize")
    val modelSize: String?,
    @b_2("productSize")
    val productSize: String?,
    @b_2("model")
    val model: List<Model>?,
    @b_2("showProductsInImageLink")
    val showProductsInImageLink: Boolean?
)
