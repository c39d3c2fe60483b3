package app.viewmodel

import androidx.databinding.ObservableField
import app.catalogue.ViewStateSource
import app.ixtavo.IxtaVoUseCase
import app.jsbridge.TooltipEvent as Product
import app.settings.SingletonHolder
import app.util.DoubleClickGuard

abstract class InputViewModel(useCase: ViewStateSource, private val iqUseCase: IxtaVoUseCase) :
    ErrorAwareViewModel(useCase) {

    val events: `as`.b_2<InputEvent> = `as`.b_2()
    /**
     * Starts with an empty string so getInput has a value before any input.
     */
    val inputSubject: `as`.a_2<String> = `as`.a_2.A("")
    val loading: ObservableField<Boolean> = ObservableField<Boolean>(false)
    val productSubject: `as`.a_2<Product> = `as`.a_2.z()
    var cachedValue: String = ""
    var inputValue: String = ""
    val refreshTrigger: `as`.b_2<Boolean> = `as`.b_2()
    val stateSubject: `as`.b_2<SingletonHolder> = `as`.b_2()

    abstract class InputEvent {
        object ClearInputEvent : InputEvent()
        object SubmitEvent : InputEvent()
    }

    fun clearInput() {
        inputSubject.c("")
    }

    /**
     * Throws only if the subject holds no value, which cannot happen after the empty-string seed
     * unless null is pushed.
     */
    fun getInput(): String {
        return inputSubject.B()
            ?: throw IllegalStateException("Required value was null.")
    }

    fun clearAndRefresh() {
        // Repeated taps within the guard window are dropped, so the counter is not incremented
        // twice.
        if (DoubleClickGuard.isBlocked()) return
        clearInput()
        iqUseCase.incrementSpeechCounter()
    }

    fun emitEvent() {
        if (DoubleClickGuard.isBlocked()) return
        events.c(InputEvent.SubmitEvent)
    }

    fun setInput(value: String?) {
        when {
            value == null -> clearInput()
            // Once speech attempts run out, any incoming value clears the input instead of being
            // shown.
            !iqUseCase.hasSpeechAttemptsLeft() -> clearInput()
            else -> inputSubject.c(value)
        }
    }
}
