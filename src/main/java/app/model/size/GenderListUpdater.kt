/*
 * Stores a loaded gender list on the view model, then emits the shared SingletonHolder instance on
 * genderIndexEvents to signal that the list was replaced.
 */
package app.model.size

import app.settings.SingletonHolder
import app.model.color.OnboardingGender as NewOnboardingGenderBusinessModel

class GenderListUpdater(val viewModel: OnboardingViewModel) : Function1<List<NewOnboardingGenderBusinessModel>, Unit> {
    override fun invoke(p1: List<NewOnboardingGenderBusinessModel>) {
        viewModel.genders = p1 as MutableList<NewOnboardingGenderBusinessModel>
        viewModel.genderIndexEvents.onNext(SingletonHolder.instance)
    }
}
