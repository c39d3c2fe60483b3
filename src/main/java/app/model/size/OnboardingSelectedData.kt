/*
 * Holds the onboarding choices as mutable collections: selected categories, genders, and style
 * names grouped under string keys. The secondary constructor takes read-only inputs in a different
 * argument order and copies each one into a new mutable collection.
 */
package app.model.size

data class OnboardingSelectedData(val category: MutableList<String>,
                                  val fashionTaste: MutableMap<String, MutableList<String>>,
                                  val gender: MutableList<String>) {

    /** The shopping-preference screen's order: categories, genders, then styles by gender. */
    constructor(category: List<String>, gender: List<String>, fashionTaste: Map<String, List<String>>) :
            this(category.toMutableList(), fashionTaste.mapValues { it.value.toMutableList() }.toMutableMap(), gender.toMutableList())
}
