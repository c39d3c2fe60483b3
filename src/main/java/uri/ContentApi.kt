/*
 * fetch checks the link, then hands its full text to the Retrofit service; the response is an
 * SPAResponseT that holds the result string.
 */
package uri

import android.net.Uri
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Requests an affiliate link on the web shop's host. The client's AffiliateInterceptor keeps the
 * cookies it sets and turns its redirect into a response whose result is the Location.
 */
class ContentApi(val service: ContentService) {

    /** A missing link fails the request; there is nothing to resolve. */
    fun fetch(deepLink: Uri?): Single<SPAResponseT<String>> =
        if (deepLink == null) Single.error(IllegalArgumentException("no deep link"))
        else service.fetch(deepLink.toString())

    interface ContentService {
        // With @Url the whole link is the request target; a relative one resolves against the
        // client's base URL.
        @GET
        fun fetch(@Url url: String): Single<SPAResponseT<String>>
    }
}
