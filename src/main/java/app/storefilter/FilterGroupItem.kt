/*
 * Holds a filter group, the view model and the row's binding. expandWidth resizes the row's
 * ExpandableLayout between the full parent width and the width of its content. The group's options
 * carry whether the group opens at all.
 */
package app.storefilter

import android.view.ViewGroup
import app.storelist.ui.StoreListFilterViewModel
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * A group row of the store filter whose options open below it: a tap (TapListener kind 23) opens or closes them,
 * widening the row while it is open, and tells the view model that the filters changed.
 */
class FilterGroupItem(
    @JvmField val filter: Group,
    @JvmField val viewModel: StoreListFilterViewModel,
    private val binding: Binding
) {
    /** The row's views: the layout that holds the group's options. */
    class Binding(@JvmField val itemLayout: ExpandableLayout)

    /** A filter group and how its options show. */
    class Group(@JvmField val options: Options)

    class Options(@JvmField val expandable: Boolean)

    fun getBinding(): Binding = binding

    /** An open row takes the full width; a closed one wraps its title. */
    fun expandWidth(expand: Boolean) {
        val layout = binding.itemLayout
        // The existing params are changed and assigned back, which goes through setLayoutParams
        // and requests a new layout so the width takes effect. The layout must already have
        // params.
        layout.layoutParams = layout.layoutParams.apply {
            width = if (expand) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
