// RxJava 2's Completable.andThen(CompletableSource), doOnError, doOnComplete and subscribe() under their obfuscated
// names `c`, `f`, `e` and `k`, as the startup use case calls them.
package app.remoteconfig

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable

/** andThen */
fun Completable.c(next: CompletableSource): Completable = andThen(next)

/** subscribe() */
fun Completable.k(): Disposable = subscribe()

/** doOnError */
fun Completable.f(onError: (Throwable) -> Unit): Completable = doOnError(onError)

/** doOnComplete */
fun Completable.e(onComplete: () -> Unit): Completable = doOnComplete(onComplete)
