/*
 * Sends wishlist analytics through the favorite menu dialog's view model, tagged by which list the
 * fragment shows; both tags come from fragment.productListViewModel on each event.
 */
package ranking

import favorite.FavoriteSkuActionMenuDialog
import app.productlist.CategoryProductListModel
import app.productlist.ProductRankingListPresenter
import app.productlist.ProductRecommendationListPresenter
import app.productlist.RecentlyViewedListPresenter
import app.settings.SingletonHolder

/**
 * Компонент, который подписывается на события меню для
 * отправки в аналитику.
 */
class SearchAnalyticsTracker(
    private val activity: FavoriteSkuActionMenuDialog,
    private val fragment: ProductListFragment
) : (SingletonHolder) -> Unit {

    override fun invoke(event: SingletonHolder) {
        val viewModel = activity.viewModel
        // True only for a CategoryProductListModel in LIST_FOR_CATEGORY mode; for any other type
        // as? yields null, which compares false.
        val isCuratedList =
          (fragment.productListViewModel as? CategoryProductListModel)
          ?.currentMode ==
        CategoryProductListModel.ListMode.LIST_FOR_CATEGORY

        // Chosen by the runtime type of the list model: a ProductRankingListPresenter gives
        // sales_ranking, any unlisted type gives search_result.
        val host =
          when(fragment.productListViewModel) {
              is ProductRankingListPresenter -> "sales_ranking"
              is RecentlyViewedListPresenter -> "recently_viewed"
              is ProductRecommendationListPresenter -> "you_may_also_like"
              else -> "search_result"
          }
        viewModel.trackWishlist(
            wishListAction = if (isCuratedList) "APPCATEGORY" else null,
            host = host
        )
    }
}
