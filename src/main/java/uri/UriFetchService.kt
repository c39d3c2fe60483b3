/*
 * A single-call contract; the signature accepts a null link, so each implementation decides how
 * that fails.
 */
package uri

import android.net.Uri
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.Single

/**
 * Resolves an affiliate deep link to the URL it redirects to (the response's result).
 */
interface UriFetchService {
    fun fetch(deepLink: Uri?): Single<SPAResponseT<String>>
}
