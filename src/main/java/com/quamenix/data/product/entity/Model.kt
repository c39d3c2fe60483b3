/*
 * Groups ModelSize entries keyed by string with one ModelProduct under products.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class Model(
    @SerializedName("modelSize")
    val modelSize: Map<String, ModelSize>?,
    @SerializedName("products")
    val products: ModelProduct?
)
