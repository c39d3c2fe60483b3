/*
 * Holds only the injected members: navigator, network monitor and view model factory. Each is
 * lateinit and throws UninitializedPropertyAccessException if read before the injector has set it.
 */
package category

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.Injectable
import app.navigation.Navigator
import app.settings.NetworkMonitor
import javax.inject.Inject

/**
 * The category list page, as the product search and deep link injector maps name it, with the
 * members its injectors (ClockInjectorFactory, ListInjectorFactory) set.
 */
class CategoryListFragment : Fragment(), Injectable {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var networkStateObserver: NetworkMonitor

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
