package adapter.bindable

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem

/** A list row bound through a view binding that the row creates for its own layout. */
abstract class BindingItem : BindableItem<ViewBinding>() {

    abstract fun getLayoutResId(): Int

    abstract fun createViewBinding(view: View): ViewBinding

    override fun getLayout(): Int = getLayoutResId()

    override fun initializeViewBinding(view: View): ViewBinding = createViewBinding(view)
}
