/*
 * Header row of an expandable filter section. Binding it shows the filter group with the view
 * model, and tapping its root opens or closes the linked section.
 */
package search.filter

import android.view.View
import app.binding.ImageTextBinding
import app.favorite.bridge.FilterViewModel
import app.search2.SearchFilterGroup
import com.dorritor.ja.catalogue.R
import recyclerbinding.AdapterItem
import com.xwray.groupie.databinding.GroupieViewHolder

internal class FilterGroupCell(
    private val host: FilterViewModel,
    @JvmField val section: ExpandableFilterCell,
    val type: SearchFilterGroup
) : AdapterItem<ImageTextBinding>() {

    /**
     * Set on each bind, so reading it before the first bind throws.
     */
    lateinit var binding: ImageTextBinding

    override fun getLayoutId(): Int = R.layout.cell_filter_group

    override fun bind(viewBinding: ImageTextBinding, position: Int) {
        this.binding = viewBinding
        this.binding.store = this.host
        this.binding.setFilter(this.type)

        // isExpanded is read at tap time, so each tap flips whatever state the section is in at
        // that moment.
        this.binding.rootLayout.setOnClickListener {
            if (this.section.isExpanded) {
                this.section.collapse()
            } else {
                this.section.expand()
            }
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ImageTextBinding> {
        val holder = super.createViewHolder(itemView)
        // Holders made for this cell are kept out of RecyclerView's recycled pool.
        holder.setIsRecyclable(false)

        return holder
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
