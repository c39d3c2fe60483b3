// Stand-in for groupie's GroupieViewHolder (com.xwray.groupie; no registry serves it): a RecyclerView holder that knows its bound item.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    var item: Item<*>? = null
        private set

    val root: View
        get() = itemView

    /**
     * Only records the item; groupie's bind also sets the item's click listeners on the row.
     */
    fun bind(item: Item<*>) {
        this.item = item
    }

    fun unbind() {
        item = null
    }
}
