/*
 * Joins the remote and local store sources and maps entities to caller types. observeStore fetches
 * a store and writes it to the local cache, and that cache's live query feeds getStore. As a
 * result, getStore emits nothing until a matching store has been written. Area data flows instead
 * from observeStoreAreas into a BehaviorSubject that getAreaUpdates exposes.
 */
package app.store

import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.StoreAreaResult
import com.quamenix.data.store.entity.StoreDetail
import app.response.Converter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class StoreRepositoryImpl<StoreAreaT : Any, StoreT>(
        private val remote: StoreRemoteSource,
        private val local: StoreLocalSource,
        private val areaMapper: Converter<StoreAreaT, StoreAreaResult>,
        private val storeMapper: Converter<StoreT, Store>
) : StoreRepository<StoreAreaT, StoreT> {

    private val areaSubject: BehaviorSubject<StoreAreaT> = BehaviorSubject.create()

    /**
     * A non-numeric id looks up key 0. A hit needs this number to equal the key that putStore
     * derived from the store.
     */
    override fun getStore(id: String): Observable<StoreT> = local
            .getStore(id.toLongOrNull() ?: 0L)
            .map { storeMapper.convert(it) }
            .hide()

    override fun getStoreDetail(id: String, includeClosed: Boolean): Single<StoreDetail> {
        return remote.fetchStore(id, includeClosed)
    }

    override fun observeStore(id: String): Completable {
        return remote.fetchStore(id, true)
                .map {
                    // Each item is cached, while a null result or item list writes nothing and the
                    // Completable still completes.
                    it.result?.items?.forEach {
                        local.putStore(it)
                    }
                    Unit
                }
                .ignoreElement()
    }

    override fun observeStoreAreas(): Completable {
        return remote.fetchStoreAreas()
                .map { area ->
                    area.result?.let {
                        // A null result leaves the subject untouched, so subscribers keep the
                        // previous areas.
                        areaSubject.onNext(areaMapper.convert(it))
                    }
                    Unit
                }
                .ignoreElement()
    }

    /**
     * BehaviorSubject replays its latest area to each new subscriber and then forwards later ones.
     * hide() stops callers from pushing values.
     */
    override fun getAreaUpdates(): Observable<StoreAreaT> {
        // Subscribes to the subject once, so each area value is delivered once
        // per subscriber.
        return areaSubject.hide()
    }
}
