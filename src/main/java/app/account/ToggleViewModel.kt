/*
 * Holds a BooleanPreferenceUseCase and a PublishSubject that gives enabled values only to current
 * subscribers.
 */
package app.account

import app.viewmodel.ErrorAwareViewModel
import io.reactivex.subjects.PublishSubject

class ToggleViewModel(
    val useCase: BooleanPreferenceUseCase
) : ErrorAwareViewModel(useCase) {

    val enabledSubject = PublishSubject.create<Boolean>()
}
