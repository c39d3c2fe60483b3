/*
 * A contract for anything that supplies one banner value of type T as a Single.
 */
package quarovex.banner

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import io.reactivex.Single

interface BannerSource<T> {

    fun observe(): Single<T>
}
