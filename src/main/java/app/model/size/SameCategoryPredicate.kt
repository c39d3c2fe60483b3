/*
 * Matches two categories when their gaLabel strings are equal, whatever else differs.
 */
package app.model.size

import app.model.color.OnboardingCategory

class SameCategoryPredicate(val category: OnboardingCategory) : Function1<OnboardingCategory, Boolean> {
    override fun invoke(p1: OnboardingCategory): Boolean = category.gaLabel == p1.gaLabel
}
