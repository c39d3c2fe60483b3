/*
 * Takes a pair of filter type and click payload and opens the fragment's options dialog for one of
 * four taxonomy levels, titled with the matching localized string. Each branch passes the payload
 * as the dialog's option map and hands the same type back as target, so the dialog knows which
 * level it edits. Other types fall through to else and do nothing.
 */
package search.filter

import app.search2.SearchFilterType
import com.dorritor.ja.catalogue.R

class CategoryLabelHandler(private val fragment: SingleFilterFragment): (Pair<SearchFilterType, OptionClick>) -> Unit {
    override fun invoke(categoryLabel: Pair<SearchFilterType, OptionClick>) {
        fragment.run {
            val (target, click) = categoryLabel
            // Assigned only to supply the dialog title; it stays null for types handled by else.
            var title: String? = null
            when (target) {
                SearchFilterType.GENDER -> {
                    title = getString(R.string.text_gender)
                    // The payload must be a Map at runtime or this cast throws ClassCastException;
                    // the List<Any> value type is not checked.
                    showOptionsDialog(
                            options = click as Map<*, List<Any>>,
                            title = title,
                            target = SearchFilterType.GENDER)
                }

                SearchFilterType.CATEGORY -> {
                    title = getString(R.string.text_category)
                    showOptionsDialog(
                            options = click as Map<*, List<Any>>,
                            title = title,
                            target = SearchFilterType.CATEGORY)
                }

                SearchFilterType.SUBCATEGORY -> {
                    title = getString(R.string.text_subcategory)
                    showOptionsDialog(
                            options = click as Map<*, List<Any>>,
                            title = title,
                            target = SearchFilterType.SUBCATEGORY)
                }

                SearchFilterType.ADDITIONAL_SUBCATEGORY -> {
                    // Reuses the subcategory title string, so both subcategory levels show the
                    // same heading and only target tells them apart.
                    title = getString(R.string.text_subcategory)
                    showOptionsDialog(
                            options = click as Map<*, List<Any>>,
                            title = title,
                            target = SearchFilterType.ADDITIONAL_SUBCATEGORY)
                }

                else -> {}
            }
        }
    }
}
