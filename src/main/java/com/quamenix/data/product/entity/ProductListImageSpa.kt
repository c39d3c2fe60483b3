package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike ProductListImage, "main" and "chip" are keyed maps and non-null, while "sub" is an
 * optional list.
 */
data class ProductListImageSpa(

    @field:JsonFieldName("main")
    val main: Map<String, ProductImageSpa>,

    @field:JsonFieldName("chip")
    val chip: Map<String, String>,

    @field:JsonFieldName("sub")
    val sub: List<ProductImageSpa>?
)
