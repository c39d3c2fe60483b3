package payment

import items.ListAdapter
import items.RecyclerHolder

/**
 * Unbinds a recycled holder's item so it drops references to the view.
 */
class SectionAdapter<VH : RecyclerHolder> : ListAdapter() {

    @Suppress("UNCHECKED_CAST")
    override fun u(holder: RecyclerHolder) {
        (holder.item as com.xwray.groupie.Item<RecyclerHolder>?)?.unbind(holder)
    }
}
