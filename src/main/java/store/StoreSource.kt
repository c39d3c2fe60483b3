package store

import app.catalogue.ViewStateSource
import io.reactivex.internal.fuseable.FuseToObservable
import io.reactivex.internal.operators.single.SingleToObservable

/**
 * ストア情報を供給するModel
 */
interface StoreSource : ViewStateSource {
    companion object Factory {

        /**
         * ストア情報を取得する
         */
        fun loadStore(source: StoreSource, storeId: String): io.reactivex.Single<out Any> {
            // Only works when the source is a StoreSourceImpl; any other StoreSource makes this
            // cast throw ClassCastException.
            val impl = source as StoreSourceImpl
            val single = impl.storeDataManager.getStoreDetail(storeId, false)
            // A FuseToObservable<*> is converted directly; any other single is wrapped so the
            // holder always receives the same observable shape.
            val observable =
                if (single is FuseToObservable<*>) {
                    single.toObservable()
                } else {
                    SingleToObservable(single)
                }
            val holder = observable.singleElement()
            return holder.toSingle()
        }
    }
}
