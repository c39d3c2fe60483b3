// Stand-in for groupie-viewbinding's GroupieViewHolder (com.xwray.groupie.viewbinding; no registry serves it): a holder carrying a ViewBinding.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

open class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
