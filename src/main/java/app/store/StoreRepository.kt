/*
 * Store repository contract, generic over area and store types: two methods stream values, two
 * return Completable work and one returns a StoreDetail Single.
 */
package app.store

import com.quamenix.data.store.entity.StoreDetail
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface StoreRepository<StoreAreaT, StoreT> {

    fun getStore(id: String): Observable<StoreT>

    fun getStoreDetail(id: String, includeClosed: Boolean): Single<StoreDetail>

    fun observeStore(id: String): Completable

    fun observeStoreAreas(): Completable

    fun getAreaUpdates(): Observable<StoreAreaT>
}
