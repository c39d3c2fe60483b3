/*
 * Maps a product image from JSON, with nested types tying each model to keyed size maps and its
 * listed product items.
 */
package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


/**
 * Inside this class, Model resolves to the nested Model below, not a top-level type.
 */
data class ProductImageSpa(
    @SerializedName("image")
    val image: String?,
    @SerializedName("video")
    val video: String?,
    @SerializedName("model")
    val model: List<Model>?,
    @SerializedName("showProductsInImageLink")
    val showProductsInImageLink: Boolean?
) {

    /**
     * Size and expiration data come as maps, keyed by strings taken from the JSON.
     */
    data class Model(
        @SerializedName("modelId")
        val modelId: String?,
        @SerializedName("modelSize")
        val modelSize: Map<String, ModelSize>?,
        @SerializedName("products")
        val products: List<ModelProduct>?,
        @SerializedName("modelExpirationDate")
        val modelExpirationDate: Map<String, String>?
    )

    /**
     * Measurements stay strings, so formats pass through unparsed.
     */
    data class ModelSize(
        @SerializedName("height")
        val height: String?,
        @SerializedName("bustSize")
        val bustSize: String?,
        @SerializedName("waistSize")
        val waistSize: String?,
        @SerializedName("hipSize")
        val hipSize: String?
    )

    /**
     * Reuses ModelProduct, so its entries deserialize like Model.products.
     */
    data class ProductCombinations(
        @SerializedName("products")
        val products: List<ModelProduct>?
    )

    /**
     * Identifies one item by id plus sample, color and size codes.
     */
    data class ModelProduct(
        @SerializedName("itemId")
        val itemId: String?,
        @SerializedName("sampleCode")
        val sampleCode: String?,
        @SerializedName("colorCode")
        val colorCode: String?,
        @SerializedName("sizeCode")
        val sizeCode: String?
    )
}
