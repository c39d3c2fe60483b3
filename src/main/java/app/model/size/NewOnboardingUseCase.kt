/*
 * Declares the onboarding operations: list builders for genders, categories and styles that take
 * the genders picked so far, streams for saved selections and account data, and calls that save a
 * gender or mark onboarding done. It extends ViewStateSource, and getOnboardingOptions is its only
 * default method.
 */
package app.model.size

import app.catalogue.ViewStateSource
import app.model.color.OnboardingCategory
import app.model.color.OnboardingFashionTaste
import app.model.color.OnboardingGender
import app.util.MappedObservable
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

interface NewOnboardingUseCase : ViewStateSource {

    /**
     * Each pair holds a Gender enum name (e.g. "WOMEN"), not its gaLabel, together with that
     * gender's styles.
     */
    fun getGenderSelections(selectedGender: ArrayList<OnboardingOption.Companion.Gender>): Flowable<List<Pair<String, MutableList<OnboardingFashionTaste>>>>

    fun getCategorySelections(selectedGender: ArrayList<OnboardingOption.Companion.Gender>): Flowable<List<OnboardingCategory>>

    fun observeSavedSelections(): MappedObservable<*>

    fun markOnboardingCompleted()

    fun observeAccountPreferences(): Completable

    fun getGenderOptions(): Flowable<List<OnboardingGender>>

    /** [getGenderOptions] under the name the shopping-preference screen calls. */
    fun getOnboardingOptions(): Flowable<List<OnboardingGender>> = getGenderOptions()

    /** The selection saved by [saveGender], as JSON (empty when none was saved). */
    fun getShoppingPreference(): Observable<String>

    fun saveGender(gender: String)

    fun observeAccountId(): Flowable<String>
}
