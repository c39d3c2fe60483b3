/*
 * The base ViewModel keeps Rx subscriptions in one container and drops them when the view model is
 * cleared.
 */
package base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * View model base of the screens built on a use case: the subscriptions made in [disposables] end when the view
 * model is cleared.
 */
abstract class BaseViewModel(@Suppress("UNUSED_PARAMETER") useCase: Any) : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear() rather than dispose(), so the container would still accept and hold new
        // subscriptions afterwards.
        disposables.clear()
    }
}
