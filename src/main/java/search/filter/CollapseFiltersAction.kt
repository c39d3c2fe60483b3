/*
 * Invoked with the section being closed, it calls updateSummary for every section the dialog
 * collects and, for the matching section only, puts the title back to the default typeface and
 * shows the expand icon.
 */
package search.filter

import android.graphics.Typeface
import app.search2.SearchFilterGroup
import com.dorritor.ja.catalogue.R
import timber.log.Timber

class CollapseFiltersAction(private val dialog: SearchFilterDialog) : (SearchFilterGroup) -> Unit {

    override fun invoke(openedSection: SearchFilterGroup) {
        Timber.i("Close $openedSection")

        dialog.collectSections().forEach {
            dialog.updateSummary(it.type, it.binding)

            if (openedSection == it.type) {
                val include = it.binding.title
                include.setTypeface(Typeface.DEFAULT)
                val include1 = it.binding.icon

                include1.setImageResource(R.drawable.ic_accordion_expand_24)
            }
        }
    }
}
