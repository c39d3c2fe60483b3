/*
 * Gson-mapped image lists from the JSON keys main and chip; each may be null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductListImage(

    @field:SerializedName("main")
    val main: List<ProductImage>?,

    @field:SerializedName("chip")
    val chip: List<ProductImage>?
)
