/*
 * Delegates each subscription to Observable.error with the supplier, so every subscriber gets a
 * freshly made error.
 */
package observables

import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.Callable

/**
 * A stream that fails at once with the error [errorSupplier] gives on each subscription; [kind]
 * tells which caller made it and does not change what it does.
 */
class ErrorObservable<T>(private val errorSupplier: Callable<out Throwable>, val kind: Int) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        // If the supplier itself throws, that exception is delivered instead; a null from it
        // becomes a NullPointerException.
        Observable.error<T>(errorSupplier).subscribe(observer)
    }
}
