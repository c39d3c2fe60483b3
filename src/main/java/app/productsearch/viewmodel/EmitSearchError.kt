/*
 * An error callback that casts its argument to Throwable and forwards it to
 * storeStockErrorSubject, returning Unit.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

class EmitSearchError(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(throwable: Any?): Any {
        val error = throwable as Throwable

        viewModel.storeStockErrorSubject.onNext(error)
        return Unit
    }
}
