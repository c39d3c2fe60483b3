/*
 * Turns a payment failure into an AccountSelection. API exceptions are looked up first by HTTP
 * code and then by error id. SPA exceptions are looked up by status code and then by numeric code.
 * A missing network exception maps straight to its own value. If no mapper is found, or a mapper
 * returns null, the result falls back to OTHER_API_ERROR for API errors and to DEFAULT for SPA
 * errors and any other throwable.
 */
package app.payment.cvv

import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.quamenix.uqpay.exceptions.NetworkNotAvailableException

import app.payment.cvv.AccountSelection.*

import java.net.HttpURLConnection
import timber.log.Timber

object PaymentErrorMapper {
    private val apiErrorMappers = mapOf(
        422 to Api422ErrorMapper, // HTTP 422 Unprocessable Entity
        HttpURLConnection.HTTP_NOT_FOUND to Api404ErrorMapper
    )

    /**
     * Error mappers for SPA errors, keyed by HTTP status code
     */
    private val spaErrorMappers = mapOf(
        422 to SpaErrorMapper // HTTP 422 Unprocessable Entity
    )

    fun mapToErrorCode(e: Throwable): AccountSelection {
        return when (e) {
            is ApiException -> {
                Timber.d("ApiException code = ${e.code}, id = ${e.id}")
                // For example, code 422 with id #C-0002-0422 gives PAYMENT_REGISTRATION_BLOCKED,
                // while 422 with another id, or code 500, gives OTHER_API_ERROR.
                apiErrorMappers[e.code]?.invoke(e.id) ?: OTHER_API_ERROR
            }
            is SpaException -> {
                Timber.d("SpaException statusCode = ${e.statusCode} code = ${e.code} ")
                spaErrorMappers[e.statusCode]?.invoke(e.code) ?: DEFAULT
            }
            is NetworkNotAvailableException -> {
                Timber.d("NetworkNotAvailableException")
                PAYMENT_NETWORK_NOT_AVAILABLE
            }
            else -> DEFAULT
        }
    }

    /**
     * Mapper for HTTP 422 api errors
     */
    private object Api422ErrorMapper : Function1<String?, AccountSelection?> {
        override fun invoke(id: String?): AccountSelection? {
            return when (id) {
                "#C-0002-0422" -> PAYMENT_REGISTRATION_BLOCKED
                else -> null
            }
        }
    }
    private object Api404ErrorMapper : Function1<String?, AccountSelection?> {
        override fun invoke(id: String?): AccountSelection? {
            return when (id) {
                "#C-0000-0404" -> PAYMENT_UNLINKED
                else -> null
            }
        }
    }

    /**
     * Mapper for SPA error codes
     */
    private object SpaErrorMapper : Function1<Int?, AccountSelection> {
        /**
         * Never returns null, so a 422 SPA error never falls back to DEFAULT; codes 0 and 17057
         * give the coupon value, and any other code, including null, gives blocked.
         */
        override fun invoke(code: Int?): AccountSelection {
            return when (code) {
                // Codes for a coupon that was already distributed
                0,
                17057 -> COUPON_DISTRIBUTION_MAX_PER_CUSTOMER
                else -> PAYMENT_REGISTRATION_BLOCKED
            }
        }
    }
}
