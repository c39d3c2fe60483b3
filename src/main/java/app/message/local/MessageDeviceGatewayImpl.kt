/*
 * Implements the gateway over a Retrofit interface. Each call reads region and locale from
 * RequestContext at call time, fills them into the URL path, and always sends httpFailure=true. It
 * then routes errors through withDevicesCompletableErrors or withDevicesSingleErrors with the
 * SchedulerProvider. fetchMessages additionally maps the wrapped response into a Message through
 * SpaResponseMapper.
 */
package app.message.local

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.withDevicesCompletableErrors
import app.response.withDevicesSingleErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.message.entity.Message
import com.quamenix.data.message.entity.MessageResult
import com.quamenix.data.message.entity.UpdateDeviceHashBody
import com.quamenix.data.message.entity.UpdateDeviceInfoBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

class MessageDeviceGatewayImpl(
    private val api: MessageDeviceApi,
    private val settingsProvider: RequestContext,
    private val errorMapper: SchedulerProvider,
) : MessageDeviceGateway {

    override fun updateDeviceHash(channelUid: String, deviceHash: String): Completable {
        // Region and locale are read on every request, so a changed setting applies to the next
        // call.
        val region = settingsProvider.region
        val locale = settingsProvider.locale
        // The body carries the hash first, then the channel uid.
        return api.updateDeviceHash(region, locale, UpdateDeviceHashBody(deviceHash, channelUid), true)
            .withDevicesCompletableErrors(error = errorMapper)
    }

    override fun fetchMessages(
        sinceMessageId: String?,
        sinceTimestamp: Int?,
        limit: Int?,
        deliverySegmentId: Int?,
    ): Single<Message> {
        // withDevicesSingleErrors must turn the Retrofit Response into its SPAResponseT body,
        // since the next step only accepts that type.
        val single = api.fetchMessages(
            region = settingsProvider.region,
            locale = settingsProvider.locale,
            sinceMessageId = sinceMessageId,
            sinceTimestamp = sinceTimestamp,
            limit = limit,
            httpFailure = true,
            deliverySegmentId = deliverySegmentId,
        ).withDevicesSingleErrors(error = errorMapper)
        // A null response or null fields become an empty status and a default result instead of an
        // error.
        return single.flatMap(SpaResponseMapper(this))
    }

    override fun updateDeviceInfo(deviceHash: String, deviceName: String, deviceToken: String): Completable {
        val region = settingsProvider.region
        val locale = settingsProvider.locale
        // The body holds hash, name and token in that order. The repository passes its access
        // token as the name.
        return api.updateDeviceInfo(region, locale, UpdateDeviceInfoBody(deviceHash, deviceName, deviceToken), true)
            .withDevicesCompletableErrors(error = errorMapper)
    }

    interface MessageDeviceApi {
        @PUT("{region}/api/native-app/v5/{locale}/messages/devices/hash")
        fun updateDeviceHash(
            @Path("region") region: String?,
            @Path("locale") locale: String?,
            @Body body: UpdateDeviceHashBody?,
            @Query("httpFailure") httpFailure: Boolean
        ): Completable

        /**
         * The full Response is returned, so error handling can inspect the HTTP status before the
         * body is used.
         */
        @GET("{region}/api/native-app/v5/{locale}/messages")
        fun fetchMessages(
            @Path("region") region: String?,
            @Path("locale") locale: String?,
            @Query("sinceMessageId") sinceMessageId: String?,
            @Query("sinceTimestamp") sinceTimestamp: Int?,
            @Query("limit") limit: Int?,
            @Query("httpFailure") httpFailure: Boolean,
            @Query("deliverySegmentId") deliverySegmentId: Int?,
        ): Single<Response<SPAResponseT<MessageResult>>>

        @POST("{region}/api/native-app/v5/{locale}/messages/devices/token")
        fun updateDeviceInfo(
            @Path("region") region: String?,
            @Path("locale") locale: String?,
            @Body body: UpdateDeviceInfoBody?,
            @Query("httpFailure") httpFailure: Boolean
        ): Completable
    }
}
