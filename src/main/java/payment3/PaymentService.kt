/*
 * Wraps the payment backend's HTTP endpoints. PaymentApi declares them for Retrofit, and the
 * service methods call the matching endpoint with region and locale read from the session. Results
 * then pass through handleResponseErrors or handleCompletableErrors with the scheduler provider.
 * Every path starts with the region segment and puts the locale after the version segment, so both
 * must be set in RequestContext before any call. Endpoints that return data give a Single, and
 * those that only succeed or fail give a Completable.
 */
package payment3

import com.quamenix.data.common.entity.SPABFFResponse
import com.quamenix.data.common.entity.SPAResponseT
import app.payment.AccessTokenResult
import payment.AccountResult
import app.payment.ActivationData
import app.payment.Banks
import app.payment.BluegatePayload
import app.payment.CreditCardResult as CardList
import payment.CardMigrationRequest
import app.payment.CreditCardMigrationRequest
import payment.DeviceTokenRequest
import payment.EmailVerification
import payment.MigrationEligibility
import app.payment.PaymentAccountType
import app.payment.PromotionResult
import app.payment.Registration
import payment.RegistrationRequest
import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleCompletableErrors
import app.response.handleResponseErrors
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import timber.log.Timber

/**
 * 決済関連の API を呼び出すための Class
 */
class PaymentService(
    val api: PaymentApi,
    val session: RequestContext,
    val scheduler: SchedulerProvider
) {

    /** The session's region and locale, under the name the card list reads them by. */
    val config: RequestContext get() = session

    /** What turns a failed response into the app's error, under the name the card list reads it by. */
    val errorMapper: SchedulerProvider get() = scheduler

    /**
     * Retrofit builds the implementation and resolves each relative path against the client's base
     * URL. For example, region "jp" and locale "ja" turn createUqpayAccount's path into
     * jp/api/native-app/v5/ja/uqpay/accounts. Endpoints typed Single<Response<…>> emit non-2xx
     * replies as values and leave the status check to the caller. Completable endpoints signal
     * such replies as an HttpException error.
     */
    interface PaymentApi {

        /**
         * サービス登録 API
         */
        @POST("{region}/api/native-app/v5/{locale}/uqpay/accounts")
        fun createUqpayAccount(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body type: PaymentAccountType
        ): io.reactivex.Completable

        /**
         * サービス削除 API
         */
        @DELETE("{region}/api/native-app/v5/{locale}/uqpay")
        fun deleteUqpay(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("sendEmail") sendEmail: Boolean,
            @Query("httpFailure") httpFailure: Boolean
        ): io.reactivex.Completable

        /**
         * アクセストークン取得 API
         */
        @GET("{region}/api/native-app/v5/{locale}/uqpay/access-token")
        fun getAccessToken(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("deviceId") deviceId: String
        ): io.reactivex.Single<retrofit2.Response<SPAResponseT<AccessTokenResult>>>

        /**
         * 支払い方法削除 API
         */
        @DELETE("{region}/api/native-app/v5/{locale}/uqpay/payment-options")
        fun deleteUqpayOption(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("type") type: String,
            @Query("code") code: String,
            @Query("httpFailure") httpFailure: Boolean
        ): io.reactivex.Completable

        /**
         * 登録済み支払い方法取得
         */
        @GET("{region}/api/native-app/v5/{locale}/uqpay/payment-options")
        fun getPaymentOptions(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): io.reactivex.Single<retrofit2.Response<SPAResponseT<AccountResult>>>

        /**
         * 銀行マスタ取得
         */
        @GET("{region}/api/native-app/v5/{locale}/uqpay/banks")
        fun getBanks(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("httpFailure") httpFailure: Boolean
        ): io.reactivex.Single<retrofit2.Response<Banks>>

        /**
         * Exchanges the carrier's access token for the payment token that the carrier's payment page takes
         * when a d払い account is registered.
         */
        @POST("{region}/api/native-app/v5/{locale}/uqpay/payment-options/d-pay/token")
        fun requestDPayToken(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body request: RegistrationRequest,
            @Query("httpFailure") httpFailure: Boolean
        ): io.reactivex.Single<retrofit2.Response<PaymentTokenResponse>>

        /**
         * 支払い方法有効化 API
         */
        @POST("{region}/api/native-app/v5/{locale}/uqpay/payment-options/activation")
        fun activateUqpayOption(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body activationData: ActivationData,
            @Query("httpFailure") httpFailure: Boolean
        ): io.reactivex.Completable

        /**
         * 支払い方法登録 API
         */
        @POST("{region}/api/native-app/v5/{locale}/uqpay/payment-options/registration")
        fun registerUqpayOption(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body type: RegistrationRequest,
            @Query("httpFailure") httpFailure: Boolean
        ): io.reactivex.Single<retrofit2.adapter.rxjava2.Result<Registration>>

        /**
         * 移行 API
         */
        @POST("{region}/api/native-app/v5/{locale}/uqpay/migration")
        fun migrateUqpay(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body cardInfo: CardMigrationRequest
        ): io.reactivex.Completable

        /**
         * 移行可否取得
         */
        @GET("{region}/api/native-app/v5/{locale}/uqpay/migration/eligible")
        fun getMigrationEligibility(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): io.reactivex.Single<retrofit2.Response<SPAResponseT<MigrationEligibility>>>

        /**
         * Fetches the user's email verification state inside the SPAResponseT envelope; region and
         * locale are its only inputs.
         */
        @GET("{region}/api/native-app/v5/{locale}/email/verification")
        fun getEmailVerification(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): io.reactivex.Single<retrofit2.Response<SPAResponseT<EmailVerification>>>

        /**
         * cardType goes into the query string, so cardType "X" requests …/cards?cardType=X, and
         * the reply carries the card list inside SPAResponseT.
         */
        @GET("{region}/api/native-app/v5/{locale}/cards")
        fun getCards(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("cardType") cardType: String
        ): io.reactivex.Single<retrofit2.Response<SPAResponseT<CardList>>>

        /**
         * Posts the credit card migration request as the body and receives a BluegatePayload
         * inside the SPAResponseT envelope.
         */
        @POST("{region}/api/native-app/v5/{locale}/cards/bluegate/preparation/uqpay-migration")
        fun prepareUqpayMigration(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body requestParam: CreditCardMigrationRequest
        ): io.reactivex.Single<retrofit2.Response<SPAResponseT<BluegatePayload>>>

        /**
         * The token parameter fills the {promotionCode} path segment, so a code "ABC" posts to
         * …/coupons/promotion/ABC; no request body is sent.
         */
        @POST("{region}/api/native-app/v5/{locale}/coupons/promotion/{promotionCode}")
        fun getCouponPromotion(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Path("promotionCode") token: String
        ): io.reactivex.Single<retrofit2.Response<SPAResponseT<PromotionResult>>>

        /**
         * The address of the web content named [key] (the card list's migration guide).
         */
        @GET("{region}/api/native-app/v5/{locale}/contents/{key}")
        fun fetchContent(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Path("key") key: String
        ): io.reactivex.Single<retrofit2.Response<ContentLink>>

        /**
         * The fr-app-name header is set per call from appName and is sent only on this endpoint;
         * the device token travels as the request body.
         */
        @POST("{region}/api/native-app/v5/{locale}/notifications/devices/token")
        fun registerDeviceToken(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body token: DeviceTokenRequest,
            @Header("fr-app-name") appName: String
        ): io.reactivex.Completable

    }

    /** The migration check's answer as an eligibility state (DISABLE when it holds none). */
    fun fetchEligibilityState(): io.reactivex.Single<app.payment.EligibilityState> =
        api.getMigrationEligibility(session.getRegion(), session.getLocale()).handleResponseErrors(scheduler)
            .map { ResultStatusMapper(it) as app.payment.EligibilityState }

    /**
     * Removes the service registration with sendEmail false and httpFailure true, then applies the
     * shared Completable error handling with the scheduler provider.
     */
    fun deleteDevice(): io.reactivex.Completable {
        Timber.d("deleteDevice")
        // Region and locale are read on each call, so a change in the session applies to the next
        // request without rebuilding the service.
        val region = session.getRegion()
        val locale = session.getLocale()
        return this.api.deleteUqpay(
            region,
            locale,
            false,
            true
        ).handleCompletableErrors(this.scheduler)
    }

    /**
     * Sends the registration with httpFailure true. registerUqpayOption returns a Retrofit Result,
     * so network and HTTP failures both arrive as values, and those values are left to
     * handleResponseErrors.
     */
    fun registerPayment(registration: RegistrationRequest): io.reactivex.Single<SPABFFResponse> {
        Timber.d("registerPayment : $registration")
        val region = session.getRegion()
        val locale = session.getLocale()
        return (this.api.registerUqpayOption(
            region,
            locale,
            registration,
            true
        ) as io.reactivex.Single<retrofit2.adapter.rxjava2.Result<SPABFFResponse>>).handleResponseErrors(this.scheduler)
    }

}
