/*
 * A Retrofit endpoint for banner layouts. Region and locale fill the path segments and the other
 * three arguments become query parameters. The Single emits the full Retrofit Response, so status
 * codes stay visible to the caller.
 */
package quarovex.banner

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface QuaroVexBannerApi {

    @GET("{region}/api/native-app/v5/{locale}/layouts")
    fun fetchLayouts(
        @retrofit2.http.Path("region") region: String,
        @retrofit2.http.Path("locale") locale: String,
        @Query("device") device: String,
        @Query("includeOnly") includeOnly: String,
        @Query("httpFailure") httpFailure: Boolean
    ): Single<Response<SPAResponseT<QuaroVexBannerResult>>>
}
