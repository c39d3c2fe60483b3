package app.caldavel

import io.reactivex.Observable
import or.f0_2
import app.catalogue.ViewStateSource

/**
 * Data source for the frequently bought screen: product with favorite flags, cart refresh and
 * login state.
 */
interface CaldaVelUseCase : ViewStateSource
{

    fun observeProductWithFavorites(productId: String): f0_2<*, *>

    fun refreshCart()

    fun observeLoginState(): Observable<Boolean?>
}
