/*
 * Fixes the five carrying categories with their label, search code and filter position. In every
 * entry, rawValue and sortNumber are equal, running 1 through 5.
 */
package app.catalogue

import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

/**
 * Each category a store carries, with the string resource used as its label, the code the store
 * search takes (rawValue) and its place in the filter (sortNumber).
 */
enum class CarryingType(@StringRes val label: Int, val rawValue: Int, val sortNumber: Int) {
    MEN(R.string.text_men, 1, 1),
    WOMEN(R.string.text_women, 2, 2),
    KIDS(R.string.text_carrykids, 3, 3),
    BABY(R.string.text_carrybaby, 4, 4),
    MATERNITY(R.string.text_carrymaternity, 5, 5)
}
