package app.catalogue

import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

/**
 * Each category carries the string resource used as its label.
 */
internal enum class ProductCategory(@StringRes val label: Int) {
    MEN(R.string.text_men),
    WOMEN(R.string.text_women),
    KIDS(R.string.text_carrykids),
    BABY(R.string.text_carrybaby),
    MATERNITY(R.string.text_carrymaternity)
}
