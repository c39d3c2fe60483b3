/*
 * An error callback that casts its argument to Throwable and passes it to
 * storeSelectionErrorSubject, returning Unit.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

class EmitStoreSelectionError(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(throwable: Any?): Any {
        val error = throwable as Throwable

        viewModel.storeSelectionErrorSubject.onNext(error)
        return Unit
    }
}
