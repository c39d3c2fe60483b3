/*
 * On a taxonomy load error, pushes false on booleanRelay and discards the throwable.
 */
package app.product2

internal class TaxonomyErrorHandler(
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>
) : Function1<Throwable, Unit> {

    override
        fun invoke(
        error: Throwable
    ) {
        viewModel.booleanRelay.onNext(false)
    }
}
