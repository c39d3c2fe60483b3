/*
 * Header row for a suggestion section that shows the category or feature tab title from string
 * resources. KEYWORDS gets an empty text, and SearchSuggestionFragment adds this header only for
 * CATEGORY and FEATURES.
 */
package app.catalogue2

import androidx.databinding.ViewDataBinding
import app.adapter.AdapterItem
import app.binding.TextBinding2
import com.dorritor.ja.catalogue.R

internal class SuggestionHeaderCell(
    private val searchType: SuggestionType
) : AdapterItem<ViewDataBinding>() {

    override fun layoutRes() = R.layout.cell_suggestion_header

    override fun bind(binding: ViewDataBinding, position: Int) {
        val view = binding as TextBinding2
        val context = view.root.context
        view.textView.text = when (searchType) {
            SuggestionType.KEYWORDS -> ""
            SuggestionType.CATEGORY -> context.getString(R.string.text_category)
            SuggestionType.FEATURES -> context.getString(R.string.text_search_feature_tab)
        }
    }
}
