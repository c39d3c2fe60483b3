/*
 * A fragment made only of injected fields, with no lifecycle code. Each lateinit field throws
 * UninitializedPropertyAccessException if it is read before injection fills it.
 */
package app.order.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.Injectable
import app.navigation.Navigator
import app.settings.DebouncedFlag
import app.settings.FeatureFlagsConfiguration
import javax.inject.Inject

/**
 * The order display page, as the home, web view and deep-link injector maps name it, with the members
 * its injectors set (the deep-link one sets the navigator as flexibleUpdateMapper, the flags as retrofit).
 */
class OrderDisplayFragment : Fragment(), Injectable {

    @Inject
    lateinit var debouncedFlag: DebouncedFlag

    @Inject
    lateinit var navigator: Navigator

    /**
     * Has the same type as navigator and carries no qualifier, so both fields are filled from the
     * one Navigator binding.
     */
    @Inject
    lateinit var flexibleUpdateMapper: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var retrofit: FeatureFlagsConfiguration
}
