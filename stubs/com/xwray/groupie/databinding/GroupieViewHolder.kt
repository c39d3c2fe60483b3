// Stand-in for groupie-databinding's GroupieViewHolder (com.xwray.groupie.databinding; no registry serves it): a holder carrying a data binding.
package com.xwray.groupie.databinding

import androidx.databinding.ViewDataBinding

open class GroupieViewHolder<T : ViewDataBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root) {
    /** [binding] under the name some callers use. */
    val x: T get() = binding
}
