package store

import app.catalogue.ViewStateSource
import fusion.StoreSourceWrapper
import holders.StoreHolder
import holders.StoreResult
import singles.SingleStoreSource

/**
 * ストア情報を供給するModel
 */
interface StoreSource : ViewStateSource {
    companion object Factory {

        /**
         * ストア情報を取得する
         */
        fun loadStore(source: StoreSource, storeId: String): StoreResult {
            // Only works when the source is a StoreSourceImpl; any other StoreSource makes this
            // cast throw ClassCastException.
            val impl = source as StoreSourceImpl
            val single = impl.storeDataManager.getStoreDetail(storeId, false)
            // A StoreSourceWrapper is converted directly; any other single is wrapped so the
            // holder always receives the same observable shape.
            val observable =
                if (single is StoreSourceWrapper) {
                    single.toObservable()
                } else {
                    SingleStoreSource(single)
                }
            val holder = StoreHolder(observable)
            return StoreResult(holder)
        }
    }
}
