/*
 * Declares the favourites operations as Rx types: Observables for the two stored views, a Single
 * for an add that returns the new favourites, and Completables for the other changes.
 * Implementations decide how P and A are built from what they store.
 */
package app.product3

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's favourites (wish list): P is the favourite products, A every favourite's ids.
 * Streams emit the stored value and each change after it.
 */
interface FavoriteDataManager<P, A> {

    /**
     * FavoriteRepository maps this from the product cache's count stream.
     */
    fun observeFavorites(): Observable<P>

    /**
     * FavoriteRepository maps each stored id list through its converter.
     */
    fun observeFavoriteAll(): Observable<A>

    /** Adds one product (in one colour, and size or variation where given) and emits the favourites after it. */
    fun addFavoriteItem(
        l1Id: String,
        colorCode: String,
        sizeCode: String?,
        variationL1Id: String?,
        l2Id: String?,
        selectedProduct: Boolean
    ): Single<P>

    /** As addFavoriteItem, completing once the favourites are stored. */
    fun updateFavorite(
        l1Id: String,
        colorCode: String,
        sizeCode: String?,
        variationL1Id: String?,
        l2Id: String?,
        selectedProduct: Boolean
    ): Completable

    /** Removes several products at once (the wish list unchecks its favourites through it). */
    fun saveFavorites(ids: List<ProductIds>): Completable

    /** Removes one product (in one colour), completing once the favourites are stored. */
    fun removeFavorite(l1Id: String, colorCode: String, l2Id: String?): Completable
}
