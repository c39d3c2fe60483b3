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
}
