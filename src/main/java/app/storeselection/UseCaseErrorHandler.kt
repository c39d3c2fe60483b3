package app.storeselection

import app.settings.SingletonHolder
import kotlin.jvm.internal.Lambda
import pw.a_2

class UseCaseErrorHandler(private val presenter: StoreSelectionPresenter) : Lambda<Unit>(1), (Throwable) -> Unit {
    public override fun invoke(it: Throwable) {
        a_2.a.h("error on useCase level", it)
        // After logging, a store-changed event is still emitted so that listeners are not left
        // waiting.
        presenter.storeChangedEvents.c(SingletonHolder)
    }
}
