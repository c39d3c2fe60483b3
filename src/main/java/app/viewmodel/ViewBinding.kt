package app.viewmodel

/** AndroidX's ViewBinding (androidx.viewbinding) under the name the search result cells bind. */
typealias ViewBinding = androidx.viewbinding.ViewBinding

/** Groupie's view-binding holder (com.xwray.groupie.viewbinding) under the name the search result cells create. */
typealias BindingViewHolder<T> = com.xwray.groupie.viewbinding.GroupieViewHolder<T>
