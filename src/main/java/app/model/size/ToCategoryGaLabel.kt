/*
 * Finds the Category whose type equals categoryName and returns its gaLabel. If nothing matches,
 * toString on null gives the text "null".
 */
package app.model.size

import app.model.color.OnboardingCategory
import app.model.size.OnboardingOption.Companion.Category

object ToCategoryGaLabel : Function1<OnboardingCategory, String> {
    override fun invoke(category: OnboardingCategory): String =
            Category.values().associateBy { it.type }[category.categoryName]?.gaLabel.toString()
}
