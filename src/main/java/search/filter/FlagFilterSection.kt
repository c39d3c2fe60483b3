/*
 * Expandable filter section for the OTHER group that lists flag checkbox items in a two-column
 * grid. The section keeps its own adapter: bind hooks that adapter into the inflated content's
 * RecyclerView, and setFlags swaps the adapter's items. setFlags also posts an ExpandRunnable when
 * the content is open.
 */
package search.filter

import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerBinding8 as ViewSearchFilterFlagBinding
import app.binding.SizeSelectorBinding
import app.favorite.bridge.FilterViewModel
import app.search2.SearchFilterGroup
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class FlagFilterSection(
    viewModel: FilterViewModel?,
    collapsible: Boolean
) : ExpandableFilterCell(viewModel, R.layout.view_search_filter_flag, SearchFilterGroup.OTHER, collapsible) {

    companion object {
        const val viewType = 0
    }

    private val contentAdapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var contentBinding: ViewSearchFilterFlagBinding

    override fun isSameItem(other: Item<*>) = other is FlagFilterSection

    override fun bind(binding: SizeSelectorBinding, position: Int) {
        super.bind(binding, position)
        // Read from the bind parameter; the inflated content must be a ViewSearchFilterFlagBinding
        // or the cast throws ClassCastException.
        contentBinding = binding.itemState.binding as ViewSearchFilterFlagBinding
        // Two columns, so for example five flags fill three rows with the last row half empty.
        val layoutManager = GridLayoutManager(binding.root.context, 2)
        contentBinding.recyclerView.layoutManager = layoutManager
        contentBinding.recyclerView.adapter = contentAdapter
    }

    fun setFlags(flags: List<FlagCheckboxItem>) {
        // Clears first and then adds, so each call fully replaces the previous flags; an empty
        // list leaves the grid empty.
        contentAdapter.clear()
        contentAdapter.addAll(flags as List<Item<GroupieViewHolder>>)
        val expandableLayout = binding.expandableContent
        // When the content is collapsed, no ExpandRunnable is posted and the new items simply wait
        // in the adapter.
        if (expandableLayout.isExpanded) {
            expandableLayout.post(ExpandRunnable(expandableLayout, 0))
        }
    }
}
