/*
 * Success callback for keyed fetches that converts the response and, for pages l2 to l4, stores it
 * in the matching MemoryCache under key, so getPageSubjectForKey with the same page and key sees
 * it. Other pages ignore the key and emit to loginTrigger or defaultTrigger, as unkeyed loads do.
 */
package app.lanlerio

import com.quamenix.data.iq.entity.LanleRio

class PageKeyLoadSuccessAction(private val page: String,
                               private val repository: LanleRioRepositoryImpl<Any>,
                               private val key: String) : (LanleRio) -> Unit {

    override fun invoke(data: LanleRio) {
        when (page) {
            "l2" -> repository.page2Store.put(data = repository.converter.convert(from = data), key = key)
            "l3" -> repository.page3Store.put(data = repository.converter.convert(from = data), key = key)
            "l4" -> repository.page4Store.put(data = repository.converter.convert(from = data), key = key)
            "login",
            "orderhistory" -> repository.loginTrigger.onNext(repository.converter.convert(from = data))
            else -> repository.defaultTrigger.onNext(repository.converter.convert(from = data))
        }
    }
}
