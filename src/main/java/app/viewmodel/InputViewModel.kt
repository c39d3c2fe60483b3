/*
 * Base view model that keeps text input in a BehaviorSubject starting at "" and publishes submit
 * events. User-triggered actions return early when DoubleClickGuard blocks them. setInput stores a
 * value only while the IxtaVoUseCase reports speech attempts left.
 */
package app.viewmodel

import androidx.databinding.ObservableField
import app.catalogue.ViewStateSource
import app.ixtavo.IxtaVoUseCase
import app.jsbridge.TooltipEvent as Product
import app.settings.SingletonHolder
import app.util.DoubleClickGuard
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class InputViewModel(useCase: ViewStateSource, private val iqUseCase: IxtaVoUseCase) :
    ErrorAwareViewModel(useCase) {

    val events: PublishSubject<InputEvent> = PublishSubject.create()
    val inputSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val loading: ObservableField<Boolean> = ObservableField<Boolean>(false)
    val productSubject: BehaviorSubject<Product> = BehaviorSubject.create()
    var cachedValue: String = ""
    var inputValue: String = ""
    val refreshTrigger: PublishSubject<Boolean> = PublishSubject.create()
    val stateSubject: PublishSubject<SingletonHolder> = PublishSubject.create()

    abstract class InputEvent {
        object ClearInputEvent : InputEvent()
        object SubmitEvent : InputEvent()
    }

    fun clearInput() {
        inputSubject.onNext("")
    }

    fun getInput(): String {
        // The subject starts with "", so this normally returns the latest input; the exception is
        // reached only if the subject holds no value.
        return inputSubject.value
            ?: throw IllegalStateException("Required value was null.")
    }

    fun clearAndRefresh() {
        // When the guard blocks, neither the input is cleared nor the speech counter incremented.
        if (DoubleClickGuard.isBlocked()) return
        clearInput()
        iqUseCase.incrementSpeechCounter()
    }

    fun emitEvent() {
        if (DoubleClickGuard.isBlocked()) return
        events.onNext(InputEvent.SubmitEvent)
    }

    fun setInput(value: String?) {
        when {
            // A null value and exhausted speech attempts both clear the input instead of keeping
            // the earlier text.
            value == null -> clearInput()
            !iqUseCase.hasSpeechAttemptsLeft() -> clearInput()
            else -> inputSubject.onNext(value)
        }
    }
}
