/*
 * Holds one product image or video entry with sizes and model details, plus lazy presence checks
 * and a shared EMPTY fallback.
 */
package app.product.model

import com.quamenix.data.product.entity.Model

data class ProductImage2(
    val imageUrl: String,
    val videoUrl: String,
    val modelSize: String?,
    val productSize: String?,
    val isMain: Boolean,
    val model: List<Model>?,
    val showProductsInImageLink: Boolean?
) {
    /**
     * Read via .value; computed once on first access. Urls need non-empty text, sizes only
     * non-null, so an empty modelSize still counts.
     */
    val hasImageUrl: Lazy<Boolean> =
        lazy { imageUrl.isNotEmpty() }
    val hasVideoUrl: Lazy<Boolean> =
        lazy { videoUrl.isNotEmpty() }
    val hasModelSize: Lazy<Boolean> =
        lazy { modelSize != null }
    val hasProductSize: Lazy<Boolean> =
        lazy { productSize != null }

    override fun toString(): String =
        "ProductImage(imageUrl=$imageUrl, videoUrl=$videoUrl, modelSize=$modelSize, productSize=$productSize, " +
            "isMain=$isMain, model=$model, showProductsInImageLink=$showProductsInImageLink)"

    companion object {
        /**
         * Its non-empty imageUrl makes hasImageUrl true; hasVideoUrl is false.
         */
        val EMPTY = ProductImage2(
            imageUrl = "no image",
            videoUrl = "",
            modelSize = null,
            productSize = null,
            isMain = true,
            model = null,
            showProductsInImageLink = null
        )
    }
}
