package app.product.model

data class ProductItem2(
    val name: String?,
    val mainImageUrl: String?,
    val currency: String?,
    val price: Float?,
    val productId: String?,
    val flags: List<ProductFlag2>?,
    val discounted: Boolean?,
    val isFavorite: Boolean?,
    val colorChip: List<String>?,
    val l1Id: String?,
    val colorCode: String?,
    val l2Id: String?,
    val priceGroupSequence: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @JvmField
    var databindingNotifier: androidx.databinding.n_2? = null

    /**
     * Copies every field but isFavorite; databindingNotifier is not carried over and starts null.
     */
    fun withFavorite(favorite: Boolean?): ProductItem2 {
        return ProductItem2(
            name,
            mainImageUrl,
            currency,
            price,
            productId,
            flags,
            discounted,
            favorite,
            colorChip,
            l1Id,
            colorCode,
            l2Id,
            priceGroupSequence
        )
    }

    /**
     * Printed label is "Item", not the class name.
     */
    override fun toString(): String {
        return "Item(name=$name, mainImageUrl=$mainImageUrl, currency=$currency, price=$price, " +
            "productId=$productId, flags=$flags, discounted=$discounted, isFavorite=$isFavorite, " +
            "colorChip=$colorChip, l1Id=$l1Id, colorCode=$colorCode, l2Id=$l2Id, " +
            "priceGroupSequence=$priceGroupSequence)"
    }
}
