/*
 * Supplies the favourites of one product. execute narrows each emission of the data manager's
 * favourites stream to the items whose productId matches, using ProductIdFilter. It subscribes and
 * observes on the schedulers held by the NetworkBoundPresenter base. The return type is
 * Observable<*>, so callers such as fetchFavoriteState cast each emission back to a list.
 */
package app.wishlist

import app.catalogue.NetworkBoundPresenter
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.product3.FavoriteDataManager
import app.settings.NetworkMonitor
import io.reactivex.Observable
import io.reactivex.Scheduler

class FavoritesUseCaseImpl(subscribeOnScheduler: Scheduler,
                           observeOnScheduler: Scheduler,
                           networkStateObserver: NetworkMonitor,
                           val favoritesDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>)
    : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), FavoritesUseCase {

    override fun execute(productId: String): Observable<*> {
        return favoritesDataManager
                .observeFavorites()
                .map(ProductIdFilter(productId))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }
}
