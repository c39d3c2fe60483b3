/*
 * Compares the Gender's type string id with the OnboardingGender's genderName, so matching is by
 * id, not by label.
 */
package app.model.size

import app.model.color.OnboardingGender

class SameGenderPredicate(val gender: OnboardingOption.Companion.Gender) : Function1<OnboardingGender, Boolean> {
    override fun invoke(p1: OnboardingGender): Boolean = gender.type == p1.genderName
}
