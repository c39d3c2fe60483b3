/*
 * Reacts to a filter group being opened by restyling every section in the dialog. The opened
 * group's status text turns bold and shows a collapse arrow. Each other group has its summary
 * refreshed and its content collapsed.
 */
package search.filter

import android.graphics.Typeface
import app.search2.SearchFilterGroup
import logging.Logger

class TaxonomyOpenHandler(private val fragment: SearchFilterDialog) : (SearchFilterGroup) -> Unit {
    override fun invoke(target: SearchFilterGroup) {
        Logger.log("Open $target")
        fragment.run {
            val sections = collectSections()

            sections.forEach { section ->
                val b = section.binding
                if (target == section.type) {
                    b.statusTextView.setTypeface(Typeface.DEFAULT_BOLD)
                    b.arrowImageView.setImageResource(com.dorritor.ja.catalogue.R.drawable.ic_accordion_collapse_24)
                }
                // The two checks are mutually exclusive, and collapse(false) runs for every other
                // section, so at most the target stays open.
                if (target != section.type) {
                    updateSummary(section.type, b)
                    section.section.binding.expandableContent.collapse(false)
                }
            }

        }
    }
}
