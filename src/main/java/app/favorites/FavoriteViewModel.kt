/*
 * Backs a favourites sheet. It holds the current product as colour groups of size rows, toggles a
 * row's favourite flag when its button is tapped and sends the change to FavoriteListUseCase.
 * subscribeProductImage must run first to fill product and colorGroups; taps on rows that are not
 * in colorGroups are ignored. onFavoriteClicked stores the tapped row's l2Id, and its flag from
 * before the tap, in l2Id and isFavorite. trackWishlistOperation reads these two fields, so it
 * belongs after the click.
 */
package app.favorites

import analytics.AnalyticsTracker2
import analytics.CertonaReporter
import android.view.View
import app.oblanex.StringUtils
import app.catalogue.ErrorState
import app.catalogue.CollectionProductIds as ItemRequest
import app.favorite.FavoriteListUseCase
import app.product.model.ProductBusinessModel
import app.settings.DepositType
import app.viewmodel.ErrorAwareViewModel
import com.dorritor.ja.catalogue.view.widget.FavoriteButton
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

class FavoriteViewModel(
    private val useCase: FavoriteUseCase,
    private val favoriteListUseCase: FavoriteListUseCase,
    private val firebaseAnalyticsManager: AnalyticsTracker2,
    private val certonaDataCollectionManager: CertonaReporter,
    private val observeOnScheduler: Scheduler,
    private val subscribeOnScheduler: Scheduler
) : ErrorAwareViewModel(useCase) {
    var product: ProductBusinessModel? = null
    val colorGroups: MutableList<ListItem> = arrayListOf()
    val favoritesRelay: PublishSubject<DepositType> =
        PublishSubject.create()
    val sizeRelay: PublishSubject<DepositType> = PublishSubject.create()
    val favoriteChangedRelay: PublishSubject<DepositType> =
        PublishSubject.create()
    val selectedItems: MutableList<Any> = arrayListOf()
    val errorRelay: PublishSubject<ErrorState> = PublishSubject.create()
    /**
     * These two fields describe the last tapped row: its id and its flag from before the tap.
     */
    var l2Id: String? = null
    var isFavorite: Boolean = false

    /**
     * Each state from the list use case becomes an ErrorState on errorRelay, delivered on the main
     * thread.
     */
    init {
        favoriteListUseCase
            .states()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = { error ->
                    errorRelay.onNext(ErrorAwareViewModel.state2ErrorState(error))
                }
            )
            .addTo(disposables)
    }

    fun onFavoriteClicked(view: View, colorItem: FavoriteColorItem, sizeItem: FavoriteSizeAndPldItem) {
        // Both lookups use data class equality, so an item must match field for field, including
        // its current isFavorite.
        val group = colorGroups.indexOfFirst { group -> (group.colorItem == colorItem) }

        if(group < 0) return
        val item = colorGroups[group].sizeItems.indexOfFirst { size->size==sizeItem }
        if(item<0) return

        // Any other view type returns without changing anything.
        if (view is FavoriteButton) {
            // isFavorite takes the flag from before the tap: from the pld when the row has one,
            // otherwise from the size row itself.
            isFavorite = when {
                colorGroups[group].sizeItems[item].hasPld ->
                    colorGroups[group].sizeItems[item].pld?.isFavorite ?: false
                else -> colorGroups[group].sizeItems[item].isFavorite
            }
            when {
                colorGroups[group].sizeItems[item].hasPld ->
                    colorGroups[group].sizeItems[item].pld?.isFavorite = !isFavorite
                else ->
                    colorGroups[group].sizeItems[item].isFavorite = !isFavorite
            }
            // Example: a row that is not yet a favourite gives isFavorite false. Its flag becomes
            // true, and the button turns on with an animation.
            if (!isFavorite) {
                view.favorite = true
                view.playAnimation()
            } else {
                view.favorite = false
            }
            // A row with a pld reports the pld's l2Id instead of its own.
            l2Id = if (sizeItem.hasPld) sizeItem.pld?.l2Id else sizeItem.l2Id

            if ((product != null) && (StringUtils.hasText(l2Id))) {
                // A row that was a favourite sends an ItemRequest to addFavorites. A row that was
                // not goes to addFavoriteItem, with empty strings for any missing product or
                // colour fields.
                if (isFavorite) {
                    val request = ItemRequest(
                            l1Id = product?.productId ?: "",
                            colorCode = colorItem.code ?: "",
                            l2Id = l2Id)
                    favoriteListUseCase.addFavorites(request)
                } else {

                    favoriteListUseCase.addFavoriteItem(product?.l1Id ?: "",
                            product?.name ?: "",
                            product?.productId ?: "",
                            colorItem.code ?: "",
                            null,
                            null,
                            l2Id,
                            false)
                }
                // Signalled only when a request was actually sent.
                favoriteChangedRelay.onNext(DepositType)
            }
        } else {
            return
        }
    }

    /** The error messages the sheet shows: the same relay as [errorRelay]. */
    val messagesRelay: PublishSubject<ErrorState> get() = errorRelay

    /** Asks for the product at [priceGroup]; it arrives through [subscribeProductImage]. */
    fun loadProduct(productId: String, priceGroup: String) {
        // With FavoriteUseCaseImpl, a completed load also pushes a value onto its selectionRelay.
        useCase.updateFavorite(productId, priceGroup)
    }

    /**
     * Follows product [productId] with its favourite flags: each emission replaces [product] and
     * rebuilds [colorGroups] (one group a colour, one item a size or size and pld sku), then
     * signals [favoritesRelay].
     */
    fun subscribeProductImage(productId: String) {
        useCase.observeFavorites()
            .filter { it.productId == productId }
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = { model ->
                product = model
                colorGroups.clear()
                colorGroups.addAll(colorGroupsOf(model))
                favoritesRelay.onNext(DepositType)
            })
            .addTo(disposables)
    }

    /** Groups the product's skus by colour, in the order the colours are listed; a colour without skus is left out. */
    private fun colorGroupsOf(model: ProductBusinessModel): List<ListItem> {
        val skus = model.skus.orEmpty()
        return model.colors.orEmpty().mapNotNull { color ->
            val colorSkus = skus.filter { it.color?.code == color.code }
            // Example: colours A and B, with skus only in A, give one group for A; B is dropped.
            if (colorSkus.isEmpty()) return@mapNotNull null
            ListItem(
                FavoriteColorItem(color.name, color.code, color.displayCode ?: "", color.hidden ?: false),
                colorSkus.map { sku ->
                    FavoriteSizeAndPldItem(
                        sku.size?.name,
                        sku.size?.code,
                        sku.size?.displayCode,
                        sku.l2Id,
                        sku.isFavorite,
                        sku.size?.hidden ?: false,
                        sku.pld?.let { pld ->
                            FavoritePldItem(pld.name, pld.code, pld.displayCode ?: "", sku.l2Id, pld.hidden ?: false, sku.isFavorite)
                        }
                    )
                },
                color.code?.let { model.mainImages[it]?.imageUrl }
            )
        }
    }

    fun trackWishlistOperation(attrCode: String? = null, viewTypeCode: String? = null, viewTypeCodeVersion: String? = null) {
        // isFavorite true means the tap removed a favourite, so only the removal event goes out.
        // Otherwise the add event goes out, plus an analytics log when l2Id is not blank.
        if (isFavorite) {
            // A null attrCode skips the reporter call but not the analytics log.
            if (attrCode != null) {
                certonaDataCollectionManager.sendRequest(attrCode, "wishlistremove_op", product?.l1Id)
            }
        } else {
            if (attrCode != null) {
                certonaDataCollectionManager.sendRequest(attrCode, "wishlist_op", product?.l1Id)
            }

            l2Id?.takeIf { !it.isBlank() }?.let { l2Id ->
                val priceFirstSku = product?.skus?.get(0)
                // The price falls back from the first sku's promo price to its base price, then to
                // the product's representative price, then to 0.0. For example, a null promo price
                // and a base price of 1990 log 1990.0 twice.
                val priceNum = priceFirstSku?.pricePromo ?: priceFirstSku?.priceBase ?: product?.representativePrice ?: 0.0
                firebaseAnalyticsManager.logAddToWishlist(l2Id, product?.name ?: "", priceNum.toDouble(), priceNum.toDouble(), viewTypeCodeVersion, viewTypeCode)
            }
        }
    }

}
