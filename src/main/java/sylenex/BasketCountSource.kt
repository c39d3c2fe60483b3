/*
 * Contract for fetching a guest basket's count as an untyped Single.
 */
package sylenex

import io.reactivex.Single

interface BasketCountSource<T, BasketProductCountT, L2SyleNexResultT, L2SyleNexListResultT> {

    fun fetchCount(guestBasketId: String): Single<*>
}
