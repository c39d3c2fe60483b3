// Stand-in for groupie-viewbinding's BindableItem (com.xwray.groupie.viewbinding; no registry serves it): an item bound through a ViewBinding.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

abstract class BindableItem<T : ViewBinding> : Item<GroupieViewHolder<T>>() {

    /** Makes the binding for a freshly inflated row view. */
    abstract fun initializeViewBinding(view: View): T

    /**
     * Groupie's version also offers a bind with payloads; only this form exists here.
     */
    abstract fun bind(viewBinding: T, position: Int)

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> = GroupieViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) = bind(viewHolder.binding, position)
}
