/*
 * Adapts an untyped Kotlin function into the RxJava function type that
 * Completable.onErrorResumeNext takes.
 */
package app.productsearch.viewmodel

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * The error step of a Completable's onErrorResumeNext: the failure goes to [handler], whose
 * Completable carries on in its place. [kind] names the caller's variant; each runs the same way.
 */
class RetryErrorConsumer(private val handler: (Any) -> Any, @Suppress("unused") private val kind: Int) :
    Function<Throwable, CompletableSource> {
    /**
     * handler must return a CompletableSource; any other value fails the cast with
     * ClassCastException.
     */
    override fun apply(error: Throwable): CompletableSource = handler(error) as CompletableSource
}
