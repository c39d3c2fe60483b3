/*
 * An error callback that casts its argument to Throwable and forwards it to storeListErrorSubject;
 * a non-Throwable argument throws at the cast.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

class EmitStoreListError(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(throwable: Any?): Any {
        val error = throwable as Throwable

        viewModel.storeListErrorSubject.onNext(error)
        return Unit
    }
}
