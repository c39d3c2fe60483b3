// Groupie-databinding's BindableItem (com.xwray.groupie.databinding, see stubs/com/xwray/groupie) under the renamed package viewmodel:
// AdapterItem = a data-bound item (layoutId = getLayout, matches = isSameAs).
package viewmodel

import androidx.databinding.ViewDataBinding

abstract class AdapterItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    abstract val layoutId: Int

    override fun getLayout(): Int = layoutId

    open fun matches(other: com.xwray.groupie.Item<*>): Boolean = super.isSameAs(other)

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = matches(other)
}
