/*
 * Expandable filter section for the COLOR group that shows color checkbox items in a two-column
 * grid. The section owns one adapter: bind attaches it to the RecyclerView in the inflated
 * content, and setContents later replaces the adapter's items. Because of this, the same adapter
 * instance survives every rebind.
 */
package search.filter

import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerBinding6 as ViewSearchFilterColorBinding
import app.binding.SizeSelectorBinding
import app.favorite.bridge.FilterViewModel
import app.search2.SearchFilterGroup
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ColorFilterSection(
        viewModel: FilterViewModel?,
        collapsible: Boolean
) : ExpandableFilterCell(viewModel, R.layout.view_search_filter_color, SearchFilterGroup.COLOR, collapsible) {
    /**
     * Created once per section and attached again on every bind, so the items it holds are kept
     * across rebinding.
     */
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var contentBinding: ViewSearchFilterColorBinding

    override fun isSameItem(other: Item<*>) = other is ColorFilterSection

    override fun bind(binding: SizeSelectorBinding, position: Int) {
        super.bind(binding, position)
        // Cast from the parent's inflated content binding; the layout passed to the superclass
        // must inflate this binding type or the cast throws ClassCastException.
        contentBinding = this.binding.itemState.binding as ViewSearchFilterColorBinding
        val layoutManager = GridLayoutManager(binding.root.context, 2)
        contentBinding.recyclerView.layoutManager = layoutManager
        contentBinding.recyclerView.adapter = contentAdapter
    }

    fun setContents(contents: List<FilterColorCheckboxItem>) {
        // Clears first and then adds, so each call fully replaces the previous colors; an empty
        // list leaves the grid empty.
        contentAdapter.clear()
        contentAdapter.addAll(contents as List<Item<GroupieViewHolder>>)
        val expandableLayout = binding.expandableContent
        // Only while the content is already expanded is an ExpandRunnable posted, which defers it
        // to the view's message queue until after the new items are added.
        if (expandableLayout.isExpanded) {
            expandableLayout.post(ExpandRunnable(expandableLayout, 0))
        }
    }
}
