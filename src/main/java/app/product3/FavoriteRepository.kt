/*
 * Every change goes to the favourites service first and then re-reads the full favourites list
 * from it. So the local id store and the product cache's favourite marks follow the server's
 * answer, not the request. Adds send a body of CollectionProductsIdsV2 built from the l2 ids;
 * removals send the ids joined by commas. Both wrap the call in Completable.defer, the error
 * handler and the device-session helper, and then chain refreshFavoriteAll. Observers read only
 * the local stores, so they see a change only once the refresh has saved the new ids.
 */
package app.product3

import app.devices.auth.AuthStateSource
import app.product2.ProductCacheStore
import app.response.Converter
import app.response.handleCompletableErrors
import app.response.handleResponseErrors
import app.response.withDevicesCompletable
import com.quamenix.data.collection.entity.CollectionProductsIdsV2
import com.quamenix.data.favorites.entity.FavoriteAllResult
import com.quamenix.data.product.entity.local.FavoriteProducts
import favorites.FavoritesApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * [FavoriteDataManager] over the favourites API: the server holds the favourites, the device keeps
 * their l2 ids ([favoriteAllLocal]) and the favourite products of the product cache ([productLocal]).
 * A request refused for the device's session (401) renews the session.
 */
class FavoriteRepository<P : Any, A : Any>(
    private val collectionRemote: FavoritesApi,
    private val favoriteProductMapper: Converter<P, FavoriteProducts>,
    private val favoriteAllMapper: Converter<A, List<String>>,
    private val devicesDataManager: AuthStateSource,
    private val favoriteAllLocal: FavoriteAllLocal,
    private val productLocal: ProductCacheStore
) : FavoriteDataManager<P, A> {

    /** The cached favourite products; the total is every favourite's id, the unsynced those not yet sent. */
    override fun observeFavorites(): Observable<P> =
        productLocal.observeCount().map { products ->
            favoriteProductMapper.convert(FavoriteProducts(favoriteAllLocal.get().size, productLocal.count(), products))
        }

    override fun observeFavoriteAll(): Observable<A> = favoriteAllLocal.observe().map { favoriteAllMapper.convert(it) }

    /**
     * The favourites returned are the first value emitted after the update completes. firstOrError
     * fails the Single if that stream completes without a value.
     */
    override fun addFavoriteItem(
        l1Id: String,
        colorCode: String,
        sizeCode: String?,
        variationL1Id: String?,
        l2Id: String?,
        selectedProduct: Boolean
    ): Single<P> =
        updateFavorite(l1Id, colorCode, sizeCode, variationL1Id, l2Id, selectedProduct)
            .andThen(observeFavorites().firstOrError())

    /** A variation is stored under its own l1 id; [selectedProduct] marks the chosen product as the representative. */
    override fun updateFavorite(
        l1Id: String,
        colorCode: String,
        sizeCode: String?,
        variationL1Id: String?,
        l2Id: String?,
        selectedProduct: Boolean
    ): Completable = postFavorites(listOf(ProductIds(variationL1Id ?: l1Id, colorCode, sizeCode, null, l2Id, selectedProduct)))

    /**
     * Removes the products that have an l2 id: the wish list's batch path, which every caller of
     * FavoriteListUseCase.addFavorites takes to uncheck a favourite.
     */
    override fun saveFavorites(ids: List<ProductIds>): Completable =
        ids.mapNotNull { it.l2Id }.takeIf { it.isNotEmpty() }?.let { removeFavorite("", "", it.joinToString(",")) } ?: Completable.complete()

    /** Sends the products that have an l2 id, then stores the favourites' ids as the server lists them. */
    private fun postFavorites(ids: List<ProductIds>): Completable {
        // Entries without an l2 id are dropped, and a null isRepresentative counts as false. So a
        // product given only by l1 id and colour sends nothing.
        val body = ids.mapNotNull { id -> id.l2Id?.let { CollectionProductsIdsV2(it, id.isRepresentative ?: false) } }
        // With nothing to send there is neither a request nor a refresh; the Completable just
        // completes.
        if (body.isEmpty()) return Completable.complete()
        // The session object is taken when the Completable is built. Its region and locale are
        // read inside defer, at each subscription.
        val session = collectionRemote.session
        // defer builds the service call per subscription, so every subscription, including a
        // repeated one, makes a new request.
        return Completable.defer {
            collectionRemote.service.postFavorites(session.region, session.locale, body, false)
                .handleCompletableErrors(collectionRemote.config)
        }
            .withDevicesCompletable(devicesDataManager, true) {}
            .andThen(refreshFavoriteAll())
    }

    /** Deletes the product's l2 id (or several, comma-separated) on the server, then stores the favourites' ids as the server lists them. */
    override fun removeFavorite(l1Id: String, colorCode: String, l2Id: String?): Completable {
        // Nothing to delete without an l2 id; l1Id and colorCode are never sent, which is why
        // saveFavorites can pass empty strings. Example: saveFavorites with l2 ids "A", null, "B"
        // becomes removeFavorite("", "", "A,B").
        if (l2Id == null) return Completable.complete()
        val session = collectionRemote.session
        return Completable.defer {
            collectionRemote.service.deleteFavorites(session.region, session.locale, l2Id, false)
                .handleCompletableErrors(collectionRemote.config)
        }
            .withDevicesCompletable(devicesDataManager, true) {}
            .andThen(refreshFavoriteAll())
    }

    /** Reads every favourite's id from the server into [favoriteAllLocal], and marks the cached products' favourites by them. */
    fun refreshFavoriteAll(): Completable {
        // Public, so it can run on its own as well. Its save feeds favoriteAllLocal's observers
        // and, through them, observeFavoriteAll.
        val session = collectionRemote.session
        // The save and the marking happen only on success; an error leaves both stores as they
        // were and fails the Completable. For items [{"l2Id":"x"},{"l2Id":5}] only ["x"] is kept.
        // A missing favorites map gives [], which is saved and clears the local ids.
        return Single.defer { handleResponseErrors(collectionRemote.service.getAllFavorites(session.region, session.locale), collectionRemote.config) }
            .doOnSuccess { l2IdsOf(it.result).let { ids -> favoriteAllLocal.save(ids); productLocal.markFavorites(ids) } }
            .ignoreElement()
    }

    /** The l2 ids of the favourites' items ("favorites": {"items": [{"l2Id": ...}], "count": ...}). */
    private fun l2IdsOf(result: FavoriteAllResult?): List<String> =
        (result?.favorites?.get("items") as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("l2Id") as? String }
}
