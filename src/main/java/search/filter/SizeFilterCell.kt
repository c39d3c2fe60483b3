/*
 * Expandable size section whose content is a two-column grid of size checkbox rows. bind attaches
 * the cell's own adapter to the content's RecyclerView. setItems replaces that adapter's rows,
 * reopens the section if it was expanded and tells the host whether the size filter has any rows.
 */
package search.filter

import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SizeSelectorBinding
import app.binding.RecyclerListBinding3 as ViewSearchFilterSizeBinding
import app.favorite.bridge.FilterViewModel
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

internal class SizeFilterCell(
    private val host: FilterViewModel,
    isExpanded: Boolean
) : ExpandableFilterCell(host, R.layout.view_search_filter_size, SearchFilterGroup.SIZE, isExpanded) {

    private val adapter = GroupAdapter<GroupieViewHolder>()

    private lateinit var contentBinding: ViewSearchFilterSizeBinding

    fun setItems(items: List<SizeCheckboxCell>) {
        // Clearing before adding means rows from the previous list do not remain.
        this.adapter.clear()
        this.adapter.addAll(items)

        // refresh the expanded section after its rows change
        this.binding.expandableContent.apply { if (this.isExpanded) this.post { this.expand() } }

        // An empty list disables the size filter.
        this.host.setFilterEnabled(SearchFilterType.SIZE, items.isNotEmpty())
    }

    override fun isSameItem(other: Item<*>): Boolean = other is SizeFilterCell

    override fun bind(viewBinding: SizeSelectorBinding, position: Int) {
        super.bind(viewBinding, position)
        this.contentBinding = this.binding.itemState.binding as ViewSearchFilterSizeBinding

        viewBinding.root.context.let {
            // Two columns per grid row.
            val count = 2
            this.contentBinding.recyclerView.layoutManager = GridLayoutManager(it, count)
            this.contentBinding.recyclerView.adapter = this.adapter
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
