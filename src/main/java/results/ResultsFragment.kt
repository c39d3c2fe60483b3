/*
 * A fragment with no code of its own, only four fields that injection sets.
 */
package results

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account2.LinkageContract
import app.action.UserSettings
import app.injection.Injectable
import javax.inject.Inject
import app.favorite.bridge.ProductSearchViewModel

/**
 * The product search results page, as the product search screen's injector map names it, with the
 * members its injector (ResultsInjector) sets.
 */
class ResultsFragment : Fragment(), Injectable {

    /**
     * Each lateinit field throws UninitializedPropertyAccessException if read before the injector
     * runs.
     */
    @Inject
    lateinit var viewModel: ProductSearchViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var settings: UserSettings

    /**
     * Star projections: the repository is held without its type arguments.
     */
    @Inject
    lateinit var accountRepository: LinkageContract<*, *>
}
