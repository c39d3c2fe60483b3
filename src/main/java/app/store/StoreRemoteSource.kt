/*
 * Fetches one store's detail by string id with an includeClosed flag, and the store areas.
 */
package app.store

import com.quamenix.data.store.entity.StoreArea
import com.quamenix.data.store.entity.StoreDetail
import io.reactivex.Single

interface StoreRemoteSource {

    fun fetchStore(id: String, includeClosed: Boolean): Single<StoreDetail>

    fun fetchStoreAreas(): Single<StoreArea>
}
