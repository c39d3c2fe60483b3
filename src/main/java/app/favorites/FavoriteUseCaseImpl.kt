/*
 * Joins the product stream with the favourites stream, setting each sku's favourite flag, and
 * reloads products on request. A reload that completes pushes a DepositType value onto
 * selectionRelay, which observeSizeItems passes to HashUtils.hide. The reload runs through
 * executeWithDefaults, inherited from NetworkBoundPresenter together with the schedulers and the
 * network monitor.
 */
package app.favorites

import app.catalogue.NetworkBoundPresenter
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PDPBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel as ProductDetailBusinessModel
import app.product2.ProductDataSource
import app.product3.FavoriteDataManager
import app.settings.DepositType
import app.settings.NetworkMonitor
import app.catalogue.model.ProductListBusinessModel
import app.material.ProductMaterialBusinessModel
import app.search2.KeywordSuggestionModel
import app.search2.ProductListTargetBusinessModel
import app.search2.TaxonomyBusinessModel
import network.HashUtils
import store.product.StoreListProductBusinessModel as StoreListProduct
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.PublishSubject

class FavoriteUseCaseImpl(
        subscribeOnScheduler: Scheduler,
        observeOnScheduler: Scheduler,
        networkStateObserver: NetworkMonitor,
        private val productDataManager : ProductDataSource<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProduct, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTargetBusinessModel, ProductDetailBusinessModel, ProductListBusinessModel, PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>,
        private val favoritesDataManager : FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>)
    : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), FavoriteUseCase {


    /**
     * A PublishSubject gives each value only to the subscribers present when it is sent; nothing
     * is replayed to later ones.
     */
    @JvmField val selectionRelay = PublishSubject.create<DepositType>()

    override fun observeFavorites(): Observable<ProductBusinessModel> {
        // combineLatest emits nothing until both sources have emitted. After that it emits one
        // mapped product each time either source emits, paired with the other source's latest
        // value.
        return io.reactivex.Observable.combineLatest(
                productDataManager.observeProduct(),
                favoritesDataManager.observeFavoriteAll(),
                FavoriteFlagsMapper
        )
    }

    override fun observeSizeItems(): ObservableHide<*> {
        return HashUtils.hide(selectionRelay, selectionRelay)
    }

    override fun updateFavorite(productId: String, color: String) {
        executeWithDefaults(productDataManager.loadProduct(productId, color)
                .doOnComplete { selectionRelay.onNext(DepositType) }
        )
    }
}
