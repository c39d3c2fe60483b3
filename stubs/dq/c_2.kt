// Stands for objectbox-rxjava's query source (io.objectbox.rx.RxQuery's ObservableOnSubscribe) under its obfuscated
// name dq.c_2; hands on to RxQuery.observable: the query's results now and after every change.
package dq

import io.objectbox.query.Query
import io.objectbox.rx.RxQuery
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class c_2<T : Any>(private val query: Query<T>) : ObservableOnSubscribe<List<T>> {
    override fun subscribe(emitter: ObservableEmitter<List<T>>) {
        val subscription = RxQuery.observable(query).subscribe(emitter::onNext, emitter::onError, emitter::onComplete)
        emitter.setDisposable(subscription)
    }
}
