/*
 * Replaces the view model's items with one FavoriteProductItem per business model, in the same
 * order, then pushes the list through itemsSubject.
 */
package app.wishlist

import app.catalogue.CollectionProductIds as ItemRequest
import app.favorite.model.FavoriteProductItemBusinessModel

class WishlistListUpdater(val viewModel: WishlistViewModel): (List<FavoriteProductItemBusinessModel>) -> Unit {
    override fun invoke(newItems: List<FavoriteProductItemBusinessModel>) {

        with(viewModel) {
            items.apply {
                // clear runs before addAll, so an empty newItems leaves items empty.
                clear()
                addAll(newItems.map {
                    val colorDisplayCode = it.colorDisplayCode
                    val pldDisplayCode = it.pldDisplayCode
                    // Missing values become empty strings. colorChip is chips looked up by
                    // colorDisplayCode: with chips {"A1": url} and code "A1" it gives url,
                    // otherwise "". colorText joins the code and color with a space, for example
                    // "A1 Red".
                    FavoriteProductItem(colorChip = it.chips[colorDisplayCode] ?: "",
                            colorText = "$colorDisplayCode ${it.color}",
                            size = it.size ?: "",
                            genderName = it.genderName ?: "",
                            pld = pldDisplayCode ?: "",
                            isRepresentative = it.isRepresentative,
                            collectionProductIds = ItemRequest(
                                    l1Id = it.l1Id ?: "",
                                    colorCode = it.colorCode ?: "",
                                    sizeCode = it.sizeCode,
                                    pldCode = it.pldCode,
                                    l2Id = it.l2Id,
                                    productId = it.productId,
                                    isRepresentative = it.isRepresentative
                            ))
                })
            }
            // The same ArrayList instance is emitted on every update, so subscribers holding it
            // see later clear and addAll calls.
            itemsSubject.onNext(items)
        }
    }
}
