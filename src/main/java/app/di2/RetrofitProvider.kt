/*
 * Builds Retrofit instances that share two call adapter factories and one converter factory. It
 * caches one instance per client and base URL pair, so repeated requests reuse it.
 */
package app.di2

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitProvider(
    private val callAdapterFactory: CallAdapter.Factory,
    private val converterFactory: Converter.Factory
) {

    private val retrofitCache = mutableMapOf<CacheKey, Retrofit>()

    fun getRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        val cacheKey = CacheKey(okHttpClient, baseUrl)

        // Locking the map makes the lookup and the insert one step, so concurrent callers with an
        // equal key share one instance.
        return synchronized(retrofitCache) {
            retrofitCache[cacheKey]
                ?: createRetrofit(okHttpClient, baseUrl).also { retrofitCache[cacheKey] = it }
        }
    }

    fun createRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(callAdapterFactory)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .build()
    }

    data class CacheKey(val okHttpClient: OkHttpClient, val baseUrl: String)
}
