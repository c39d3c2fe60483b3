/*
 * Local store cache: writes a store, observes one by key, clears all.
 */
package app.store

import com.quamenix.data.store.entity.Store
import io.reactivex.Observable

interface StoreLocalSource {

    fun putStore(store: Store): Long

    fun getStore(id: Long): Observable<Store>

    fun clear()

}
