/*
 * Groups a product's images: keyed main images, string chip entries and an ordered list of sub
 * images.
 */
package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


data class ProductImagesSpa(
    @SerializedName("main")
    val main: Map<String, ProductImageSpa>?,
    @SerializedName("chip")
    val chip: Map<String, String>?,
    @SerializedName("sub")
    val sub: List<ProductImageSpa>?
)
