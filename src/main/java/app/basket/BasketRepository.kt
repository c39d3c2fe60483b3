/*
 * Stores a response converter and an AuthStateSource as the BasketDataSource. Construction also
 * calls Subject.init() and creates a MemoryCache with argument 0, so building a repository has
 * those side effects.
 */
package app.basket

import app.devices.auth.AuthStateSource
import app.response.Converter
import app.response.MemoryCache
import com.quamenix.data.basket.entity.BasketResultV2
import com.quamenix.data.common.entity.SPAResponseT
import common.Subject

class BasketRepository<T> : BasketDataSource<T> {

    val response: Converter<T, SPAResponseT<BasketResultV2>>
    val store: AuthStateSource

    constructor(
        prefs: PrefsHolder,
        wiring: Wiring,
        response: Converter<T, SPAResponseT<BasketResultV2>>,
        store: AuthStateSource
    ) {
        this.response = response
        this.store = store
        Subject.init()
        MemoryCache<Any>(0)
    }
}
