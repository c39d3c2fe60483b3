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
    var databindingNotifier: androidx.databinding.ObservableBoolean? = null

    /** The favourite state as the favourite check box observes it. */
    val isFavoriteObservable = androidx.databinding.ObservableBoolean(isFavorite ?: false)

    val colorChips: List<String>? get() = colorChip

    // The names the product card bindings read: the favourite flag, the chip list, the image, the
    // red price for discounted items, the currency beside the price, and the codes a favourite is
    // stored by (product code l1Id, SKU l2Id) or its detail opened with (price group).
    @JvmField val favorite: Boolean? = isFavorite
    @JvmField val chips: List<String>? = colorChip
    @JvmField val imageUrl: String? = mainImageUrl
    @JvmField val priceHighlighted: Boolean? = discounted
    @JvmField val priceText: String? = currency
    @JvmField val productCode: String? = l1Id
    @JvmField val skuCode: String? = l2Id
    @JvmField val detailParam: String? = priceGroupSequence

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

    companion object {
        @JvmStatic
        fun withFavorite(item: ProductItem2, favorite: Boolean?): ProductItem2 = item.withFavorite(favorite)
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
