/*
 * The categories and fashion tastes offered for one gender.
 */
package app.model.size

data class NewOnboardingData(val categoryList: List<OnboardingOption.Companion.Category>,
                             val fashionTasteList: List<OnboardingOption.Companion.FashionTaste>)
