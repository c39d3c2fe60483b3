// Stand-in: objectbox-rxjava's query source (the ObservableOnSubscribe behind io.objectbox.rx.RxQuery.observable) under the name QueryEmitter; hands on to RxQuery.
package queryrx

import io.objectbox.query.Query
import io.objectbox.rx.RxQuery
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class QueryEmitter<T>(private val query: Query<T>) : ObservableOnSubscribe<List<T>> {
    override fun subscribe(emitter: ObservableEmitter<List<T>>) {
        emitter.setDisposable(RxQuery.observable(query).subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }))
    }
}
