// Groupie's data-binding item (com.xwray.groupie.databinding.BindableItem, see stubs/com/xwray/groupie) under the renamed package items, its layout given as getLayoutId().
package items

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

abstract class AdapterItem<B : ViewDataBinding> : BindableItem<B>() {

    abstract fun getLayoutId(): Int

    override fun getLayout(): Int = getLayoutId()
}
