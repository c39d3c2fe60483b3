package app.network2

import okhttp3.internal.http.RealInterceptorChain
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Overrides the server's caching headers with a fixed max-age for known endpoints. Other responses
 * pass through unchanged.
 */
class CacheTtlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = (chain as RealInterceptorChain).request()
        val path = request.url.encodedPath
        val queryParameterString = "?" + request.url.encodedQuery
        val response = chain.proceed(request)

        // The order of checks matters. Category menu rules see path plus query, ttl rules see the
        // path only, and top-category rules see only the "?query" string. The first hit returns,
        // so later groups are not consulted.
        categoryMenuRules.keys.find { Pattern.compile(it).matcher(path + queryParameterString).find() }?.let {
            return CacheControl.Builder().maxAge(categoryMenuRules[it]!!, TimeUnit.SECONDS).build().let { cacheControl ->
                response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader(HEADER_CACHE_CONTROL)
                        .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                        .build()
            }
        }

        // mapOf keeps insertion order, so the first listed pattern that matches wins. Patterns use
        // find(), not matches(), so they can hit anywhere in the path unless they are anchored
        // with $.
        ttlRules.keys.find { Pattern.compile(it).matcher(path).find() }?.let {
            return CacheControl.Builder().maxAge(ttlRules[it]!!, TimeUnit.SECONDS).build().let { cacheControl ->
                response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader(HEADER_CACHE_CONTROL)
                        .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                        .build()
            }
        }

        topCategoryRules.keys.find { Pattern.compile(it).matcher(queryParameterString).find() }?.let {
            return CacheControl.Builder().maxAge(topCategoryRules[it]!!, TimeUnit.SECONDS).build().let { cacheControl ->
                response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader(HEADER_CACHE_CONTROL)
                        .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                        .build()
            }
        }

        return response
    }

    companion object {
        private const val HEADER_CACHE_CONTROL = "Cache-Control"

        /**
         * Values are seconds. For example, 5*60 = 300 and 24*60*60 = 86400.
         */
        val ttlRules = mapOf(
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/cms/membership-banners" to 3600,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/layouts" to 1800,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/uqpay/migration/eligible" to 1800,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/products\$" to 300,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/l2s/.+/stores" to 300,
                "/native_app/v\\d{1,2}/uq/[a-z]{2}/search/products" to 5*60,
                "/native_app/v\\d{1,2}/uq/[a-z]{2}/search/stores" to 5*60,
                "/native_app/v\\d{1,2}/uq/[a-z]{2}/search/recommendedStores" to 24*60*60,
                "/native_app/v\\d{1,2}/uq/[a-z]{2}/products/details" to 60,
                "/native_app/v\\d{1,2}/uq/[a-z]{2}/inventories/l2s" to 30,
                "/native_app/v\\d{1,2}/uq/[a-z]{2}/inventories/stores" to 5*60,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/stores/[0-9]{6}" to 300,
                "/[a-z]{2}/api/typeahead-proxy/v1/[a-z]{2}/trending-words" to 3600,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/products/.+/price-groups/[0-9]{2}/stores/stock" to 300,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/products/.+/price-groups/[0-9]{2}/stock" to 30,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/products/.+/price-groups/[0-9]{2}\$" to 60,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/products/.+/styles" to 20*60
        )

        /**
         * This rule is matched against path plus "?query", so it covers the cms path query for any
         * category menu. It is cached for one day.
         */
        val categoryMenuRules = mapOf(
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/cms[?]path[=]%2Fapp%2F.+-categorymenu" to 24*60*60
        )

        val topCategoryRules = mapOf(
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/cms[?]path[=]%2Fmen." to 5*60,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/cms[?]path[=]%2Fkids." to 5*60,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/cms[?]path[=]%2Fwomen." to 5*60,
                "/[a-z]{2}/api/native-app/v5/[a-z]{2}/cms[?]path[=]%2Fbaby." to 5*60
        )
    }
}
