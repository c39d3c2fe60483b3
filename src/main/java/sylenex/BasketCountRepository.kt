/*
 * Fetches the product count of a guest basket and converts it to the caller's type. fetchCount
 * reads locale and region from the API's session and passes the raw Single with the API's
 * schedulers to handleResponseErrors. It then maps the resulting BasketProductCount through
 * countConverter.
 */
package sylenex

import com.quamenix.data.sylenex.entity.BasketProductCount
import com.quamenix.data.sylenex.entity.L2SyleNex
import com.quamenix.data.sylenex.entity.L2StoreBaskets
import app.response.Converter
import app.response.handleResponseErrors
import app.devices.auth.AuthStateSource
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BasketCountRepository<T, BasketProductCountT, L2SyleNexResultT, L2SyleNexListResultT>
constructor(val api: BasketApi,
            val client: AuthStateSource,
            private val countConverter: Converter<BasketProductCountT, BasketProductCount>,
            private val basketConverter: Converter<L2SyleNexResultT, L2SyleNex>,
            private val basketsConverter: Converter<L2SyleNexListResultT, L2StoreBaskets>) :
        BasketCountSource<T, BasketProductCountT, L2SyleNexResultT, L2SyleNexListResultT> {

    init {
        // the results of these calls are not kept
        BehaviorSubject.create<Any>()
        BehaviorSubject.create<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
    }

    override fun fetchCount(guestBasketId: String): Single<*> {
        // Locale and region are read when fetchCount is called, not on subscription, so a later
        // session change does not reach an already built Single.
        val session = api.session
        val counts = handleResponseErrors(
                api.service.fetchBasketProductCount(session.locale, session.region, guestBasketId), api.config)
        // Converting inside flatMap means an exception thrown by the converter becomes an error of
        // the returned Single instead of escaping fetchCount.
        return counts.flatMap { count: BasketProductCount ->
            Single.just(countConverter.convert(count))
        }
    }
}
