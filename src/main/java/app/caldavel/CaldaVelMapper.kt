package app.caldavel

import app.cart.model.CartItem
import app.cart.model.CartItemGroup
import app.catalogue.model.ProductListBusinessModel
import app.settings.SingletonHolder

internal class CaldaVelMapper(private val viewModel: CaldaVelViewModel) :
    (ProductListBusinessModel) -> Unit {

    /**
     * Does nothing for a card without distinct items, so caldaVelItem stays unset and no
     * navigation fires.
     */
    override operator fun invoke(card: ProductListBusinessModel) {
        if (card.distinctItems().isNotEmpty()) {
            viewModel.isBasketVisible.set(true)
            // A null count is treated as zero.
            val quantity = card.count ?: 0
            val cartItemFB = card.distinctItems().map {
                CartItem(
                    it.name,
                    it.imageUrl,
                    it.currency,
                    it.price,
                    it.productId,
                    it.flags,
                    it.discounted,
                    it.isFavorite,
                    it.colorChip,
                    it.l1id,
                    it.repColorCode,
                    it.repL2Id,
                    it.priceGroupSequence
                )
            }.toMutableList()
            // caldaVelItem is lateinit, so it is assigned before navigateToBasket fires
            // for observers that read it.
            viewModel.caldaVelItem = CartItemGroup(card.title, quantity, cartItemFB)
            viewModel.navigateToBasket.onNext(SingletonHolder.instance)
        }
    }
}
