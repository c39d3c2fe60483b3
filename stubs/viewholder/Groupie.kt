// Groupie-databinding (com.xwray.groupie.databinding, see stubs/com/xwray/groupie/databinding) under the renamed package viewholder: BindableViewHolder = its GroupieViewHolder of any binding.
package viewholder

typealias BindableViewHolder = com.xwray.groupie.databinding.GroupieViewHolder<*>
