/*
 * Passes the link straight to ContentApi.fetch, so a null link becomes an immediate
 * IllegalArgumentException error.
 */
package uri

import android.net.Uri
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.Single

/**
 * [UriFetchService] over the [ContentApi] remote.
 */
class UriFetchServiceImpl(private val remote: ContentApi) : UriFetchService {

    override fun fetch(deepLink: Uri?): Single<SPAResponseT<String>> = remote.fetch(deepLink)
}
