/*
 * Describes one product image from JSON, pairing image and video URLs with size text and model
 * entries.
 */
package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


/**
 * Every property is nullable, so callers must handle any key being absent.
 */
data class ProductImage(
    @SerializedName("colorDisplayCode")
    val colorDisplayCode: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("videoUrl")
    val videoUrl: String?,
    @SerializedName("modelSize")
    val modelSize: String?,
    @SerializedName("productSize")
    val productSize: String?,
    @SerializedName("model")
    val model: List<Model>?,
    @SerializedName("showProductsInImageLink")
    val showProductsInImageLink: Boolean?
)
