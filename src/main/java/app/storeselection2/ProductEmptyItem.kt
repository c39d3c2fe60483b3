/*
 * List item that shows either a store product cell or an offline cell. The layout and binding
 * class depend on a kind that is fixed by which public constructor built the item.
 */
package app.storeselection2

import androidx.databinding.ViewDataBinding
import app.binding.ModelBinding
import app.binding.StoreProductBinding
import app.recycler.databinding.AdapterItem
import app.viewmodel.ErrorAwareViewModel
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel

class ProductEmptyItem private constructor(
    val kind: Int,
    private val viewModel: ErrorAwareViewModel
) : AdapterItem() {

    /**
     * Kotlin picks this more specific overload by the argument's static type, so a product view
     * model that is only typed as ErrorAwareViewModel gets the offline kind.
     */
    constructor(
        viewModel: StoreListProductViewModel
    ) : this(DEFAULT_KIND, viewModel)

    constructor(
        viewModel: ErrorAwareViewModel
    ) : this(ERROR_KIND, viewModel)

    override fun getLayoutId(): Int = when (kind) {
        DEFAULT_KIND -> R.layout.cell_store_selection_product
        else -> R.layout.cell_offline
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        when (kind) {
            DEFAULT_KIND -> (binding as StoreProductBinding).also {
                it.viewModel = viewModel as StoreListProductViewModel
            }
            else -> (binding as ModelBinding).also {
                it.setItem(viewModel)
            }
        }
    }

    companion object {
        private const val DEFAULT_KIND = 0
        private const val ERROR_KIND = 1
    }
}
