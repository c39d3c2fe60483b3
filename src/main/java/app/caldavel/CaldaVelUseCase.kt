/*
 * Declares the interactor operations that the frequently bought view models call.
 */
package app.caldavel

import io.reactivex.Observable
import app.catalogue.ViewStateSource
import io.reactivex.internal.operators.observable.ObservableMap

interface CaldaVelUseCase : ViewStateSource
{

    // CaldaVelViewModel casts this result to an Observable of product cards.
    fun observeProductWithFavorites(productId: String): ObservableMap<*, *>

    fun refreshCart()

    fun observeLoginState(): Observable<Boolean?>
}
