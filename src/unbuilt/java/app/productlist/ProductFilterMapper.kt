/*
 * Ignores its boolean input and fetches search results, then runs CategoryBannerItem with loadMore
 * false on success and maps the page through ListFunctionMapper.
 */
package app.productlist

import io.reactivex.Single
import products.ProductListItem

class ProductFilterMapper(private val vm: ProductSearchRepository) : Function1<Boolean, Single<PagedList<ProductListItem>>> {
    private val loadMore = false
    override fun invoke(it: Boolean): Single<PagedList<ProductListItem>> {
        return vm.productListUseCase2.fetchSearchResults()
            .doOnSuccess(CategoryBannerItem(vm, loadMore))
            .map(ListFunctionMapper)
    }
}
