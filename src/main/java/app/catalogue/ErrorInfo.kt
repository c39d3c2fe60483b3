/*
 * Carries one error through the catalogue screens. It holds the throwable, where the error came
 * from (Origin), what kind of failure it was (ConnectionState), and how the user may recover
 * (ResolutionType plus an optional retry callback). The secondary constructors and the alias
 * properties let callers that use different names build and read the same data. The screens'
 * constructor turns a null failure type into DEFAULT. The nested objects re-export the very same
 * enum constants under those other names, and ErrorState reads failureType and origin from here to
 * build the message it shows.
 */
package app.catalogue

import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.google.gson.JsonSyntaxException
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException

/**
 * Wraps a throwable. Unless origin is passed in, it comes from the throwable's type, so API and
 * SPA errors keep their server code.
 */
data class ErrorInfo(
    val throwable: Throwable,
    // Source of the error, derived from the kind of throwable
    val origin: Origin = when (throwable) {
        is ApiException -> Origin.Bff(throwable.code.toString())
        is SpaException -> Origin.Spa(throwable.code.toString())
        is JsonSyntaxException -> Origin.App("106")
        is NetworkNotAvailableException -> Origin.App("103")
        else -> Origin.App("109")
    },
    val failureType: ConnectionState = ConnectionState.DEFAULT,
    val resolution: (() -> Unit)? = null,
    val resolutionType: ResolutionType = ResolutionType.UNDEFINED
) {

    /** The form the screens use: the kind of failure, then what retries it and what the user may do. */
    constructor(
        throwable: Throwable,
        failureType: ConnectionState?,
        onRetry: (() -> Unit)? = null,
        recoveryAction: ResolutionType = ResolutionType.UNDEFINED
    ) : this(throwable, failureType = failureType ?: ConnectionState.DEFAULT, resolution = onRetry,
        resolutionType = recoveryAction)

    /** The form the startup uses: the failure and what retries it. */
    constructor(throwable: Throwable, onRetry: (() -> Unit)?) : this(throwable, resolution = onRetry)

    // Every alias reads straight through to a primary-constructor property, so it always agrees
    // with it. None of them take part in the data class's equals, copy or toString.
    val type: ConnectionState get() = failureType
    val connectionState: ConnectionState get() = failureType
    val status: ConnectionState get() = failureType
    val retry: (() -> Unit)? get() = resolution
    val recoveryAction: ResolutionType get() = resolutionType
    val errorType: ResolutionType get() = resolutionType
    val detail: Origin get() = origin

    // The same resolutions and kinds under the other names the screens use.
    object RecoveryAction {
        /**
         * Each field holds the same ResolutionType constant, so both == and === comparisons
         * against ResolutionType values hold.
         */
        @JvmField val UNDEFINED = ResolutionType.UNDEFINED
        @JvmField val RETRY = ResolutionType.RETRY
        @JvmField val LOGOUT = ResolutionType.LOGOUT
        @JvmField val RE_LOGIN = ResolutionType.RE_LOGIN
    }

    // Action, Mode, ErrorAction, ErrorType and Status each expose only UNDEFINED and RETRY.
    object Action {
        @JvmField val UNDEFINED = ResolutionType.UNDEFINED
        @JvmField val RETRY = ResolutionType.RETRY
    }

    object Mode {
        @JvmField val UNDEFINED = ResolutionType.UNDEFINED
        @JvmField val RETRY = ResolutionType.RETRY
    }

    object ErrorAction {
        @JvmField val UNDEFINED = ResolutionType.UNDEFINED
        @JvmField val RETRY = ResolutionType.RETRY
    }

    object ErrorType {
        @JvmField val UNDEFINED = ResolutionType.UNDEFINED
        @JvmField val RETRY = ResolutionType.RETRY
    }

    object Status {
        @JvmField val UNDEFINED = ResolutionType.UNDEFINED
        @JvmField val RETRY = ResolutionType.RETRY
    }

    // Type mixes a ResolutionType (RETRY) and a ConnectionState (OFFLINE) in one namespace.
    object Type {
        @JvmField val RETRY = ResolutionType.RETRY
        @JvmField val OFFLINE = ConnectionState.OFFLINE
    }

    object Category {
        @JvmField val DEFAULT = ConnectionState.DEFAULT
    }

    // Lets callers write ErrorInfo.RETRY in place of ResolutionType.RETRY.
    companion object {
        @JvmField val RETRY = ResolutionType.RETRY
    }

    // The recovery a caller attaches to the error. UNDEFINED is the default in every constructor.
    enum class ResolutionType {
        UNDEFINED,
        RETRY,
        LOGOUT,
        RE_LOGIN
    }

    // value is an explicit number, not the ordinal. 14 and 15 are skipped, so existing numbers
    // must stay fixed when entries are added.
    enum class ConnectionState(val value: Int) {
        /**
         * DEFAULT is what a missing or null failure type becomes in the constructors.
         */
        DEFAULT(0),
        LINKAGE(1),
        SCAN(2),
        SCAN_QR(3),
        OFFLINE(4),
        BASKET(5),
        BASKET_EXCEED_LIMIT(6),
        INVENTORY(7),
        LOCATION(8),
        GPS(9),
        BACK_IN_STOCK(10),
        EC_TOKEN_EXPIRED(11),
        ACCESS_RESTRICTION(12),
        ACCESS_RESTRICTION_WITH_NON_CACHE(13),
        ACCESS_RESTRICTION_WITH_ADD_TO_BASKET(16),
        DUPLICATE_SCAN(17),
        OVER_MAX_SCAN(18),
        NOTIFICATION_SETTING_UPDATE(19),
        NOTIFICATION_SETTING_GET(20),
        DUPLICATE_SUBMISSION_ERROR(21),
        SUSPENDED_STORE_INVENTORY(22)
    }

    // source and code together tell where an error came from, and ErrorData can append them to its
    // message. App errors report "OS".
    sealed class Origin {
        /**
         * code is kept as a String. Bff and Spa take the server's numeric code through toString,
         * while App takes a fixed code chosen by throwable type.
         */
        abstract val code: String
        abstract val source: String

        data class Bff(override val code: String) : Origin() {
            /**
             * source is set in the class body, not in the constructor, so it is left out of the
             * data class's equals and copy. Two origins match on subclass and code alone; for
             * example, Bff("500") differs from Spa("500").
             */
            override val source: String = "BFF"
        }

        data class Spa(override val code: String) : Origin() {
            override val source: String = "SPA"
        }

        data class App(override val code: String) : Origin() {
            override val source: String = "OS"
        }
    }
}
