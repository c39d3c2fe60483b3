/*
 * A zero-argument callback that delays calling fetchRecommendedStores with the captured location
 * code, page and language code until it is invoked, passing false as the last argument.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

class DeferredStoreFetch(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>,
                         private val locationCode: String,
                         private val page: Int,
                         private val languageCode: String) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return viewModel.fetchRecommendedStores(locationCode, page, languageCode, false)

    }
}
