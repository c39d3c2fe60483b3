/*
 * On any error, emits an empty product item, converted by recommendationItem3Mapper, on
 * homeRecommendations; the error itself is never read.
 */
package app.product2

internal class ProductDetailErrorHandler(
    private val repository: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val emptyItem = ProductRepositoryImpl.emptyProductItem(repository, null)
        val converted = repository.recommendationItem3Mapper.convert(emptyItem)
        repository.homeRecommendations.onNext(converted)
    }
}
