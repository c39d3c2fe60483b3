/*
 * Holds the badge count for data binding, together with the use case under two names and the
 * schedulers that screens subscribe and observe on.
 */
package cart

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * The cart icon's badge: totalCount is the number of products in the basket that the badge shows
 * (CartBadgeBinding). Screens subscribe to the basket count through basketUseCase on the given
 * schedulers and ask badgeUseCase to refresh it; their subscriptions live in disposables.
 */
class CartBadgeViewModel(
    private val useCase: CartBadgeUseCase,
    val subscribeScheduler: Scheduler,
    val observeScheduler: Scheduler
) : ViewModel() {
    /**
     * Starts at 0, so the badge shows zero before the first count arrives.
     */
    val totalCount = ObservableInt(0)
    val disposables = CompositeDisposable()

    val basketUseCase: CartBadgeUseCase
        get() = useCase

    val badgeUseCase: CartBadgeUseCase
        get() = useCase

    override fun onCleared() {
        // dispose() rather than clear(): the view model is finished, so anything added later is
        // disposed at once.
        disposables.dispose()
        super.onCleared()
    }
}
