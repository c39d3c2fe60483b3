/*
 * Logs a use-case error as a Timber warning, then emits SingletonHolder on the presenter's
 * storeChangedEvents.
 */
package app.storeselection

import app.settings.SingletonHolder
import kotlin.jvm.internal.Lambda
import timber.log.Timber

class UseCaseErrorHandler(private val presenter: StoreSelectionPresenter) : Lambda<Unit>(1), (Throwable) -> Unit {
    public override fun invoke(it: Throwable) {
        Timber.w("error on useCase level", it)
        presenter.storeChangedEvents.onNext(SingletonHolder)
    }
}
