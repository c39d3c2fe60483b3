/*
 * Gson-mapped product images where main and chip arrive as string-keyed JSON objects and sub as an
 * optional array.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductListImageSpa(

    @field:SerializedName("main")
    val main: Map<String, ProductImageSpa>,

    @field:SerializedName("chip")
    val chip: Map<String, String>,

    @field:SerializedName("sub")
    val sub: List<ProductImageSpa>?
)
