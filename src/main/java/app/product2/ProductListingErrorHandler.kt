/*
 * Error callback that ignores the throwable and puts recommendationItem1Mapper's conversion of
 * null into keywordSource with an empty string.
 */
package app.product2

internal class ProductListingErrorHandler(
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        viewModel.apply {
            keywordSource.put(recommendationItem1Mapper.convert(null), "")
        }
    }
}
