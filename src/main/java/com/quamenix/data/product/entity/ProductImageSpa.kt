package com.quamenix.data.product.entity

import app.validation.b_2

/**
 * Each field is nullable and may be absent. The image and video fields are plain strings here.
 */
data class ProductImageSpa(
    @b_2("image")
    val image: String?,
    @b_2("video")
    val video: String?,
    @b_2("model")
    val model: List<Model>?,
    @b_2("showProductsInImageLink")
    val showProductsInImageLink: Boolean?
) {

    /**
     * The modelSize and modelExpirationDate maps are keyed by strings; an absent key simply yields
     * null on lookup.
     */
    data class Model(
        @b_2("modelId")
        val modelId: String?,
        @b_2("modelSize")
        val modelSize: Map<String, ModelSize>?,
        @b_2("products")
        val products: List<ModelProduct>?,
        @b_2("modelExpirationDate")
        val modelExpirationDate: Map<String, String>?
    )

    data class ModelSize(
        @b_2("height")
        val height: String?,
        @b_2("bustSize")
        val bustSize: String?,
        @b_2("waistSize")
        val waistSize: String?,
        @b_2("hipSize")
        val hipSize: String?
    )

    data class ProductCombinations(
        @b_2("products")
        val products: List<ModelProduct>?
    )

    /**
     * The item, sample, color and size codes are separate nullable strings.
     */
    data class ModelProduct(
        @b_2("itemId")
        val itemId: String?,
        @b_2("sampleCode")
        val sampleCode: String?,
        @b_2("colorCode")
        val colorCode: String?,
        @b_2("sizeCode")
        val sizeCode: String?
    )
}
