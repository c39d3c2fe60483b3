/*
 * Implements the device calls over a Retrofit interface: each method reads locale and region from
 * the request context at call time, builds a request body, and passes the Retrofit stream through
 * shared error handling. Each stream is converted to RxJava 2 and back because those helpers take
 * RxJava 2 types.
 */
package app.devices.auth

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleCompletableErrors
import app.response.handleResponseErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.devices.entity.ChannelUidMigrationBody
import com.quamenix.data.devices.entity.Devices
import com.quamenix.data.devices.entity.DevicesAuthResult
import com.quamenix.data.devices.entity.GetAccessTokenBody
import com.quamenix.data.devices.entity.UpdateLoginHashBody
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal class DevicesRepositoryImpl(
    private val api: DevicesApi,
    private val requestContext: RequestContext,
    private val schedulers: SchedulerProvider
) : DevicesRepository {

    override fun getAccessToken(deviceHash: String, loginHash: String): Single<Devices> {
        val locale = requestContext.locale
        val curRegion = requestContext.region
        val body = GetAccessTokenBody(deviceHash, loginHash)
        
        val api = api.getAccessToken(locale, curRegion, body)
        // The access token response goes through handleResponseErrors before DevicesResultMapper
        // unwraps the SPA envelope into Devices.
        val raw = RxJavaBridge.toV3Single(handleResponseErrors(RxJavaBridge.toV2Single(api), schedulers))
        return raw.flatMap(DevicesResultMapper)
    }

    /**
     * Like updateLoginHash, this yields only completion or an error; no response body is read.
     */
    override fun migrateChannelUid(deviceHash: String, loginHash: String, channelUID: String): Completable {
        val locale = requestContext.locale
        val curRegion = requestContext.region
        val body = ChannelUidMigrationBody(deviceHash, loginHash, channelUID)

        val api = api.migrateChannelUid(locale, curRegion, body)
        return RxJavaBridge.toV3Completable(RxJavaBridge.toV2Completable(api).handleCompletableErrors(schedulers))
    }

    /**
     * Null device or current login hashes go into the body unchanged; this method does not check
     * them.
     */
    override fun updateLoginHash(deviceHash: String?, loginHash: String, currentLoginHash: String?): Completable {
        val locale = requestContext.locale
        val curRegion = requestContext.region
        val body = UpdateLoginHashBody(deviceHash, loginHash, currentLoginHash)

        val api = api.updateLoginHash(locale, curRegion, body)
        return RxJavaBridge.toV3Completable(RxJavaBridge.toV2Completable(api).handleCompletableErrors(schedulers))
    }

    /**
     * Region comes first and locale later in each path; the auth path uses POST for the token and
     * PUT for updating the login hash, matching the endpoints named in isDevicesNotFound's log
     * lines.
     */
    interface DevicesApi {

        @POST("{region}/api/native-app/v5/{locale}/devices/auth")
        fun getAccessToken(
            @Path("locale") locale: String,
            @Path("region") region: String,
            @Body getAccessTokenBody: GetAccessTokenBody
        ): Single<Response<SPAResponseT<DevicesAuthResult>>>

        @POST("{region}/api/native-app/v5/{locale}/devices/channeluid")
        fun migrateChannelUid(
            @Path("locale") locale: String,
            @Path("region") region: String,
            @Body channelUIDMigrationBody: ChannelUidMigrationBody
        ): Completable

        @PUT("{region}/api/native-app/v5/{locale}/devices/auth")
        fun updateLoginHash(
            @Path("locale") locale: String,
            @Path("region") region: String,
            @Body updateLoginHashBody: UpdateLoginHashBody
        ): Completable
    }
}
