// Groupie-databinding's BindableItem (com.xwray.groupie.databinding, see stubs/com/xwray/groupie) under the renamed package app.ui.adapter:
// AdapterItem = a data-bound item whose layout is the property layoutRes.
package app.ui.adapter

import androidx.databinding.ViewDataBinding

abstract class AdapterItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    abstract val layoutRes: Int

    override fun getLayout(): Int = layoutRes
}
