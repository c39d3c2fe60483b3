/*
 * Loads CMS page content from a Retrofit endpoint. loadCmsInfo takes region, locale and device
 * from the shared RequestContext and calls CmsApi. It passes the RxJava 2 result through
 * handleResponseErrors with the SchedulerProvider, then bridges it to an RxJava 3 Single for
 * callers. CmsApi also declares a membership-banner request keyed by a version query.
 */
package app.action2

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleResponseErrors
import com.quamenix.data.cms.entity.CmsInfoResultSpa
import com.quamenix.data.cms.entity.CmsMembershipBanner
import com.quamenix.data.common.entity.SPAResponseT
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class CmsRepository(val api: CmsApi,
                    val config: RequestContext,
                    val transformer: SchedulerProvider) {

    /**
     * Region, locale and device are read when this method runs, not when the returned Single is
     * subscribed, so a later change to the context only affects later calls.
     */
    fun loadCmsInfo(path: String): io.reactivex.rxjava3.core.Single<SPAResponseT<CmsInfoResultSpa>> {
        val region = config.region()
        val locale = config.locale
        val device = config.device()
        return RxJavaBridge.toV3Single(api.getCmsInfo(region, locale, path, device).handleResponseErrors(transformer))
    }

    interface CmsApi {
        @GET("{region}/api/native-app/v5/{locale}/cms")
        fun getCmsInfo(@Path("region") region: String,
                       @Path("locale") locale: String,
                       @Query("path") path: String,
                       @Query("device") device: String): Single<Response<SPAResponseT<CmsInfoResultSpa>>>

        @GET("{region}/api/native-app/v5/{locale}/cms/membership-banners")
        fun getMembershipBanners(@Path("region") region: String,
                                 @Path("locale") locale: String,
                                 @Query("version") version: String): Single<Response<SPAResponseT<CmsMembershipBanner>>>
    }
}
