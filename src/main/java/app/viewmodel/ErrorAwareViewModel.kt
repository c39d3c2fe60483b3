/*
 * Base view model that maps a ViewStateSource's errors into ErrorState values for screens and
 * folds its loading flags into one counted boolean. Loading states are subscribed at construction
 * into loadingCounter, and that subscription is held in disposables. Each read of observeState
 * builds a new mapped stream, which records each error as lastError and logs it. onCleared
 * releases the subscriptions, disposes the source and resets the counter.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.catalogue.ErrorInfo
import app.catalogue.ErrorState
import app.catalogue.ViewStateSource
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.dorritor.ja.catalogue.R
import timber.log.Timber
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

abstract class ErrorAwareViewModel(private val stateSource: ViewStateSource) : ViewModel() {

    var lastError: ErrorInfo? = null
    val loadingCounter = LoadingCounter()

    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // The subscription starts during construction, so the counter tracks loading before any
        // screen subscribes.
        stateSource.loadingStates().subscribeBy {
            loadingCounter.set(it)
        }.addTo(disposables)
    }

    /**
     * A getter, so each access builds a new stream. lastError is updated only while something is
     * subscribed to one of these streams.
     */
    val observeState
        get() = io.reactivex.internal.operators.observable.ObservableMap(
            stateSource.states().doOnNext { state: ErrorInfo ->
                    lastError = state
                    Timber.e(state.throwable)
                },
            { state: ErrorInfo ->
                Companion.state2ErrorState(state)
            }
        )

    /** An error state of another use case as this screen shows it. */
    fun mapError(info: ErrorInfo): ErrorState = state2ErrorState(info)

    /** The same stream, under the call form the screens use. */
    fun observeState() = observeState

    fun cancelPending() {
        // Runs the retry of the most recent recorded error. It does nothing if no error was seen
        // or that error has no retry.
        lastError?.retry?.invoke()
    }

    public override fun onCleared() {
        // clear disposes the held subscriptions and leaves the composite usable.
        disposables.clear()
        stateSource.dispose()
        loadingCounter.reset()
    }

    // Counts nested loading requests; stays true while any request is pending
    inner class LoadingCounter : ObservableBoolean() {
        var count = 0

        /**
         * Example: set(true) twice gives count 2, and set(false) gives 1 with the value still
         * true; a second set(false) gives 0 and false. A false at count 0 keeps the count at 0.
         */
        override fun set(value: Boolean) {
            if (!value && count > 0) {
                count--
            } else if (value) {
                count++
            }
            super.set(count > 0)
        }

        fun reset() {
            count = 0
            // super.set skips the counting in the override, so the value is forced to false.
            super.set(false)
        }

        /** The same as [set], for callers that feed it as a stream of loading flags. */
        fun onNext(value: Boolean) = set(value)
    }

    companion object {
        @JvmStatic
        fun state2ErrorState(info: ErrorInfo): ErrorState {
            // Retry is offered whenever the error carries a retry callback.
            val shouldRetry = info.retry != null
            val throwable = info.throwable
            // The message is chosen by the position of info.type in its enum, not by constant
            // name, so reordering that enum changes the messages. Ordinal 11 yields no message,
            // and unlisted ordinals such as 0, 6 or 9 fall to the generic text.
            var res: Int? = when (info.type.ordinal) {
                1 -> R.string.text_app_error_failed_get_email
                2 -> {
                    // Only for ordinal 2 does the message depend on the ApiException's errorCode;
                    // any other throwable gets the generic text.
                    if (throwable is ApiException) {
                        if (throwable.errorCode == "#C-0000-0404") {
                            R.string.text_app_scan_not_found
                        } else {
                            R.string.text_scanned_product_unavailable
                        }
                    } else {
                        R.string.text_app_error_occuerred
                    }
                }
                3 -> R.string.text_unavailable_qrcode
                4 -> R.string.text_no_internet_connection
                5 -> R.string.text_addto_cart_exceed2
                7 -> R.string.text_error_failed_get_product_inventory
                8 -> R.string.text_error_failed_get_location
                10 -> R.string.text_app_error_general
                11 -> null
                17 -> R.string.text_error_notifications_toggle_setting
                18 -> R.string.text_app_error_general
                else -> R.string.text_app_error_occuerred
            }
            // Only ApiException and SpaException supply a code, which is their statusCode as text.
            val errorCode = when (throwable) {
                is ApiException -> (throwable as ApiException).statusCode.toString()
                is SpaException -> (throwable as SpaException).statusCode.toString()
                else -> null
            }
            // A button label exists only for the LOGOUT and RETRY recovery actions.
            val buttonText = when (info.recoveryAction) {
                ErrorInfo.RecoveryAction.LOGOUT -> R.string.text_logout
                ErrorInfo.RecoveryAction.RETRY -> R.string.text_retry
                else -> null
            }
            return ErrorState(shouldRetry, res, errorCode, buttonText, info, info.detail)
        }
    }
}
