/*
 * Error callback for one recommendation slot that ignores the throwable and puts
 * recommendationItem1Mapper's conversion of null into keywordSource, passing slotId, or an empty
 * string when slotId is null.
 */
package app.product2

internal class RecommendErrorHandler(
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>,
    private val slotId: String?
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        viewModel.apply {
            keywordSource.put(recommendationItem1Mapper.convert(null), slotId ?: "")
        }
    }
}
