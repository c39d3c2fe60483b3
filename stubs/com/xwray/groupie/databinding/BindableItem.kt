// Stand-in for groupie-databinding's BindableItem (com.xwray.groupie.databinding; no registry serves it): an item bound through a data binding of its layout.
package com.xwray.groupie.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.Item

abstract class BindableItem<T : ViewDataBinding> : Item<GroupieViewHolder<T>>() {

    /**
     * Only the position form is here; groupie's BindableItem also has a bind that takes payloads.
     */
    abstract fun bind(viewBinding: T, position: Int)

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> {
        val binding: T = DataBindingUtil.bind(itemView)
            ?: throw IllegalStateException("No data binding for layout ${itemView.tag} of ${javaClass.name}")
        return GroupieViewHolder(binding)
    }

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) {
        bind(viewHolder.binding, position)
        viewHolder.binding.executePendingBindings()
    }
}
