/*
 * Returns the Gender's gaLabel; for example, KIDS gives "kids".
 */
package app.model.size

import app.model.size.OnboardingOption.Companion.Gender

object ToGenderGaLabel : Function1<Gender, String> {
    override fun invoke(gender: Gender): String = gender.gaLabel
}
