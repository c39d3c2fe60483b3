/*
 * Caches Store objects in an ObjectBox box as JSON text keyed by a numeric store id, and reads
 * them back as a live stream. putStore serializes with the JsonConverter before writing, and
 * getStore decodes the JSON on each emission. extraConverter is accepted but never kept.
 */
package app.store

import android.util.Log
import app.response.JsonConverter
import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.local.StoreCache
import com.quamenix.data.store.entity.local.StoreCacheInfo as StoreCache_
import io.objectbox.Box
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

class ObjectBoxStoreLocalSource(private val box: Box<StoreCache>,
                                private val converter: JsonConverter<Store>,
                                @Suppress("UNUSED_PARAMETER") extraConverter: JsonConverter<*>) : StoreLocalSource {

    override fun putStore(store: Store): Long {
        val synId = store.g1ImsStoreId6

        // Without this id nothing is written and 0 is returned instead of a box id.
        if (synId.isNullOrEmpty()) {
            return 0L
        }

        // The id must parse as a Long, so "12a" falls back to 0. The value returned is the id that
        // box.put reports.
        return box.put(StoreCache(id = synId.toLongOrNull()
                ?: 0L,
                data = converter.toJson(store)))
                .also {
                    // Logs the data of every cached store after the insert.
                    val list = mutableListOf<String>()
                    box.query().build().find().forEach {
                        list += it.data
                    }
                    Log.d("StoreLocalBox", "putStore ${store.storeId}: ${list}")
                }
    }

    override fun getStore(id: Long): Observable<Store> {
        val query = box.query().equal(StoreCache_.id, id).build()
        // RxQuery emits the query result now and again after each change to the box. An empty list
        // means the store is not cached yet and is skipped, and distinctUntilChanged drops repeats
        // of an equal entry.
        return RxQuery.observable(query)
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .distinctUntilChanged()
                .map {
                    Log.d("StoreLocalBox", "getStore : $id : ${it.id}")
                    converter.fromJson(it.data)
                }
    }

    override fun clear() {
        box.removeAll()
    }
}
