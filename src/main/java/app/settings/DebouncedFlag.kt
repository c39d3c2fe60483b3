package app.settings

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Flag that turns back to true 500 ms after the last change.
 */
class DebouncedFlag {

    val enabledSubject = BehaviorSubject.createDefault(true)

    /**
     * Every value resets the flag to true after 500 ms of quiet; the caller must dispose the
     * subscription.
     */
    fun observeDebounced(): Disposable {
        return enabledSubject
            .map(BooleanNegation)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe { enabledSubject.onNext(true) }
    }

    /** [observeDebounced] as a RxJava 2 disposable, for the screens that keep those. */
    fun start(): io.reactivex.disposables.Disposable {
        val subscription = observeDebounced()
        return io.reactivex.disposables.Disposables.fromAction { subscription.dispose() }
    }

    /** [observeDebounced] under the name the store selection screen calls. */
    fun debounced(): Disposable = observeDebounced()

    /** Whether a tap may pass now; one that passes lowers the flag until its quiet period ends. */
    fun tryPass(): Boolean {
        if (enabledSubject.value != true) return false
        enabledSubject.onNext(false)
        return true
    }
}
