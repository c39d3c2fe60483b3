package app.favorite

import app.catalogue.CollectionProductIds as ItemRequest
import app.catalogue.ViewStateSource

interface FavoriteListUseCase : ViewStateSource {

    /**
     * Adds one favorite. Optional codes may be null when the product has no size, variation or
     * secondary identifier.
     */
    fun addFavoriteItem(
        productId: String,
        productName: String,
        l1Id: String,
        colorCode: String,
        sizeCode: String?,
        variationL1Id: String?,
        l2Id: String?,
        selectedProduct: Boolean
    )

    fun addFavorites(items: ItemRequest)

    /** Removes the favourite stored under [key]'s codes, in the slots addFavoriteItem was given them. */
    fun removeFavorite(key: FavoriteKey)
}
