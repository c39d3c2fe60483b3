/*
 * Gives screens a base view model with an error stream and a counted progress flag. showProgress
 * and hideProgress push into a subject that drives LoadingState, which stays true while any show
 * lacks a matching hide. emitError logs the message, then publishes it to errorStream. onCleared
 * resets the counter and clears both its own and the subclass disposable bags.
 */
package app.payment2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.quamenix.uqpay.exceptions.NetworkNotAvailableException
import com.dorritor.ja.catalogue.R
import disposables.DisposableBag
import io.reactivex.rxkotlin.addTo
import errors.ErrorUiModel
import network.HashUtils
import logging.Logger2
import subjects.StateSubject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable

abstract class ErrorViewModel : ViewModel() {

    /**
     * Holds the progress subscription made in init; it is cleared in onCleared even when a
     * subclass swaps disposables for its own bag.
     */
    private val ownDisposables = DisposableBag()

    /** The screen's subscriptions, cleared with it; a subclass may keep them in a bag of its own. */
    open val disposables: DisposableBag get() = ownDisposables


    private val loadingState = LoadingState()

    private val progressSubject = StateSubject<Boolean>()

    private val errorSubject = StateSubject<ErrorUiModel>()

    /**
     * Routes every progress emission into LoadingState, so showProgress and hideProgress change
     * the pending count rather than setting the flag directly.
     */
    init {
        progressSubject.hide()
            .subscribeBy(onNext = { loadingState.set(it) }).addTo(ownDisposables)
    }

    public override fun onCleared() {
        loadingState.reset()
        ownDisposables.clear()
        // Clears a subclass's own bag; when disposables is not overridden, it is the same bag as
        // ownDisposables.
        disposables.clear()
    }

    fun errorStream(): Observable<ErrorUiModel> = HashUtils.asObservable(errorSubject, errorSubject)

    fun emitError(message: ErrorUiModel) {
        Logger2.logger.log("emitErrorSignal message = $message")
        errorSubject.emit(message)
    }

    fun showProgress() {
        progressSubject.emit(true)
    }

    fun hideProgress() {
        progressSubject.emit(false)
    }

    companion object {
        @JvmStatic
        fun errorMessageRes(exception: Throwable): Int? {
            return when (exception) {
                is NetworkNotAvailableException -> {
                    R.string.text_no_network_connection
                }
                else -> {
                    R.string.text_app_error_occuerred
                }
            }
        }
    }

    /**
     * Counts pending progress requests; stays set while at least one is pending.
     */
    inner class LoadingState : ObservableBoolean() {
        private var pendingCount = 0

        /**
         * Example: true, true, false gives counts 1, 2, 1, and the flag stays true; another false
         * brings the count to 0 and the flag to false, and a false at 0 leaves the count at 0.
         */
        override fun set(value: Boolean) {
            if (!value && pendingCount > 0) {
                pendingCount--
            } else if (value) {
                pendingCount++
            }
            super.set(pendingCount > 0)
        }

        /**
         * Drops all pending requests at once, so the flag ends false however many shows were
         * outstanding.
         */
        fun reset() {
            pendingCount = 0
            super.set(false)
        }
    }
}
