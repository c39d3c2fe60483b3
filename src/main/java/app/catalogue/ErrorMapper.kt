/*
 * Turns exceptions from the data layer into an ErrorInfo.ConnectionState failure type.
 * toFailureType branches on the exception class. An ApiException goes through a two-step lookup in
 * errorMatchers, first by status code and then by error id. A SpaException is looked up by its
 * code in statusFailureTypes. A network-unavailable exception always maps to OFFLINE, and anything
 * else returns the caller's default.
 */
package app.catalogue

import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException
import timber.log.Timber

// Per HTTP status, maps the API error id to a failure type
internal val errorMatchers: Map<Int, Function1<String, ErrorInfo.ConnectionState?>> = mapOf(
    401 to { id: String ->
        when (id) {
            "#C-0002-0401" -> ErrorInfo.ConnectionState.EC_TOKEN_EXPIRED
            else -> null
        }
    },
    404 to { id: String ->
        when (id) {
            "#C-0002-0404" -> ErrorInfo.ConnectionState.SCAN
            "#C-0000-0404" -> ErrorInfo.ConnectionState.SCAN
            else -> null
        }
    },
    422 to { id: String ->
        when (id) {
            "#C-0001-0422" -> ErrorInfo.ConnectionState.BASKET_EXCEED_LIMIT
            else -> null
        }
    },
    429 to { id: String ->
        when (id) {
            "#C-0000-0429" -> ErrorInfo.ConnectionState.ACCESS_RESTRICTION
            else -> null
        }
    }
)

/**
 * Looked up by SpaException.code, not its statusCode; any code not listed here falls back to the
 * caller's default.
 */
internal val statusFailureTypes: Map<Int, ErrorInfo.ConnectionState> = mapOf(
    200 to ErrorInfo.ConnectionState.EC_TOKEN_EXPIRED,
    429 to ErrorInfo.ConnectionState.ACCESS_RESTRICTION,
    465 to ErrorInfo.ConnectionState.BASKET_EXCEED_LIMIT,
    665 to ErrorInfo.ConnectionState.BASKET_EXCEED_LIMIT,
    113 to ErrorInfo.ConnectionState.DUPLICATE_SUBMISSION_ERROR
)


// Resolves the failure type for this exception, falling back to defValue when nothing matches
internal fun Throwable.toFailureType(defValue: ErrorInfo.ConnectionState): ErrorInfo.ConnectionState {
    when (this) {
        is ApiException -> {
            Timber.d("ApiException code = ${this.code}, id = ${this.id}")
            val matcher = errorMatchers[this.code] ?: return defValue
            // A null id, or an id the matcher returns null for, also yields defValue. For example,
            // code 404 with id "#C-0000-0404" gives SCAN, but code 401 with that same id gives
            // defValue.
            return this.id?.let(matcher) ?: defValue
        }
        is SpaException -> {
            Timber.d("SpaException statusCode = ${this.statusCode} code = ${this.code} ")
            return statusFailureTypes[this.code] ?: defValue
        }
        is NetworkNotAvailableException -> {
            return ErrorInfo.ConnectionState.OFFLINE
        }
        else -> {
            return defValue
        }
    }
}
