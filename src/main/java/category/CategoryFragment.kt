/*
 * Declares only injection targets. The linkage repository, navigator and view model factory are
 * lateinit, so reading any of them before injection throws UninitializedPropertyAccessException.
 */
package category

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account2.LinkageContract
import app.injection.Injectable
import app.navigation.Navigator
import javax.inject.Inject

/**
 * The category page, as the injector maps name it, with the members its injectors
 * (CategoryFragmentInjector and the like) set.
 */
class CategoryFragment : Fragment(), Injectable {

    @Inject
    lateinit var accountRepository: LinkageContract<*, *>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
