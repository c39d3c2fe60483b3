/*
 * Pads the dialog's list so its content starts below the header plus m_spacing and ends above the
 * footer; it must run after layout, because unmeasured views report zero height.
 */
package search.filter

import androidx.recyclerview.widget.RecyclerView

import com.dorritor.ja.catalogue.R

class PaddingAdjuster(view: RecyclerView, private val fragment: SearchFilterDialog) : Runnable {

    override final fun run() {
        val headerHeight = (fragment.binding.header.height +
                (fragment.resources.getDimensionPixelOffset(R.dimen.m_spacing)))
        val footerHeight = fragment.binding.footer.height
        fragment.binding.list.setPadding(0, headerHeight, 0, footerHeight)
    }
}
