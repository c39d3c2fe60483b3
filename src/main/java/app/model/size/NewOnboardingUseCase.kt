package app.model.size

import app.catalogue.ViewStateSource
import app.model.color.OnboardingCategory
import app.model.color.OnboardingFashionTaste
import app.model.color.OnboardingGender
import app.util.MappedObservable
import io.reactivex.Completable
import io.reactivex.Flowable

interface NewOnboardingUseCase : ViewStateSource {

    /**
     * Emits style lists grouped by gender name.
     */
    fun getGenderSelections(selectedGender: ArrayList<OnboardingOption.Companion.Gender>): Flowable<List<Pair<String, List<OnboardingFashionTaste>>>>

    /**
     * Emits the merged categories for all selected genders, without duplicates.
     */
    fun getCategorySelections(selectedGender: ArrayList<OnboardingOption.Companion.Gender>): Flowable<List<OnboardingCategory>>

    fun observeSavedSelections(): MappedObservable<*>

    fun markOnboardingCompleted()

    fun observeAccountPreferences(): Completable

    fun getGenderOptions(): Flowable<List<OnboardingGender>>

    fun saveGender(gender: String)

    /**
     * The value emitted comes from observeAppVersion in the implementation.
     */
    fun observeAccountId(): Flowable<String>
}
