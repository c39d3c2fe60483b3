// Stand-in for ObjectBox's io.objectbox.rx.RxQuery (objectbox-rxjava): an Observable of a query's results, emitted on
// subscription and again after each transaction that changes the query's entity type.
package io.objectbox.rx;

import io.objectbox.query.Query;
import io.reactivex.Observable;

import java.util.List;

public abstract class RxQuery {
    public static <T> Observable<List<T>> observable(Query<T> query) {
        return Observable.create(emitter -> {
            Runnable unsubscribe = query.subscribe(() -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(query.find());
                }
            });
            emitter.setCancellable(unsubscribe::run);
            if (!emitter.isDisposed()) {
                emitter.onNext(query.find());
            }
        });
    }
}
