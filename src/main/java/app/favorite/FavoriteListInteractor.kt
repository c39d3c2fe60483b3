/*
 * Runs the wish-list actions of adding one item, adding a batch and removing an item. Each action
 * builds a request from the favorites data manager and hands it to the inherited executeRequest or
 * executeWithDefaults, along with a lambda that repeats the call. Single-item adds log an
 * analytics event through appsFlyerManager once the data manager's result succeeds. The schedulers
 * and network monitor go straight to NetworkBoundPresenter.
 */
package app.favorite

import analytics.AnalyticsTracker
import app.action.ObservableUserSettings
import app.catalogue.ErrorInfo
import app.catalogue.CollectionProductIds as ItemRequest
import app.catalogue.NetworkBoundPresenter
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.product3.FavoriteDataManager
import app.product3.ProductIds as ProductIds2
import app.remoteconfig.RemoteConfigBusinessModel
import remoteconfig.RemoteConfigSource
import app.settings.FeatureFlagsConfiguration
import app.settings.NetworkMonitor
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Interactor class for Wish List screen
 *
 * Performs the logic for the events of [FavoriteListUseCase].
 */
class FavoriteListInteractor(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    private val favoritesDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
    private val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
    private val commonPreferencesDataManager: ObservableUserSettings,
    featureFlagsConfiguration: FeatureFlagsConfiguration,
    @JvmField val appsFlyerManager: AnalyticsTracker
) :
    NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    FavoriteListUseCase {

    /** Disposable object */
    private val ownDisposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField val loadingState = PublishSubject.create<Int>()

    init {
        // Subjects created along with the interactor
        PublishSubject.create<Any>()
        BehaviorSubject.create<Any>()
    }

    override fun dispose() {
        super.dispose()
        // The parent's cleanup runs first, then this class's own composite is cleared. Clearing
        // disposes the held subscriptions but, unlike dispose, leaves the composite usable for
        // later additions.
        ownDisposables.clear()
    }

    /*-------------------------------------------
    | WishList Use Case implementation
    --------------------------------------------*/
    /** @see [FavoriteListUseCase.addFavoriteItem] */
    override fun addFavoriteItem(
        productId: String,
        productName: String,
        l1Id: String,
        colorCode: String,
        sizeCode: String?,
        variationL1Id: String?,
        l2Id: String?,
        selectedProduct: Boolean
    ) {
        // productId and productName reach only the analytics log. That log runs in doOnSuccess, so
        // nothing is logged when the add fails. ignoreElement drops the returned value, so
        // executeRequest sees only completion or error, and its onRetry re-enters this method.
        executeRequest(
            requestOperator = favoritesDataManager.addFavoriteItem(
                l1Id,
                colorCode,
                sizeCode,
                variationL1Id,
                l2Id,
                selectedProduct
            )
                .doOnSuccess { appsFlyerManager.logAddToWishList(productName, productId) }
                .ignoreElement(),
            errorType = ErrorInfo.Type.RETRY,
            onRetry = { addFavoriteItem(productId, productName, l1Id, colorCode, sizeCode, variationL1Id, l2Id, false) }
        )
    }

    @JvmField var requestCount = 0
    /** @see [FavoriteListUseCase.addFavorites] */
    override fun addFavorites(items: ItemRequest) {

        // A single request goes through the batch path as a one-element list, so both share one
        // retry lambda shape.
        saveFavorites(listOf(items))
    }

    /** @see [FavoriteListUseCase.removeFavorite] */
    override fun removeFavorite(key: FavoriteKey) {
        // The key's colorCode, sizeCode and variantId are passed positionally, and the retry
        // lambda repeats the call with the same key.
        executeWithDefaults(
            favoritesDataManager.removeFavorite(key.colorCode, key.sizeCode, key.variantId)
        ) { removeFavorite(key) }
    }

    fun saveFavorites(ids: List<ItemRequest>) {
        // Each request becomes a ProductIds2 in input order, with pldCode in the fourth slot and
        // l2Id in the fifth. The retry lambda resends the whole original list, so a three-item
        // batch is retried as all three.
        executeWithDefaults(
            favoritesDataManager.saveFavorites(
                ids.map { data -> ProductIds2(data.l1Id, data.colorCode, data.sizeCode, data.pldCode, data.l2Id) })
        ) { saveFavorites(ids) }
    }
}
