package app.account

import app.viewmodel.ErrorAwareViewModel
import `as`.b_2

/**
 * Holds the toggle state for the view; enabledSubject carries each new value to observers.
 */
class ToggleViewModel(
    val useCase: BooleanPreferenceUseCase
) : ErrorAwareViewModel(useCase) {

    val enabledSubject = b_2<Boolean>()
}
