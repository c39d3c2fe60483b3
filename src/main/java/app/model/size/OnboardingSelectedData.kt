package app.model.size

/**
 * Fashion taste selections are grouped by key, each key holding its own list.
 */
data class OnboardingSelectedData(val category: MutableList<String>,
                                  val fashionTaste: MutableMap<String, MutableList<String>>,
                                  val gender: MutableList<String>)
