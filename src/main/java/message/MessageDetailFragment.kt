/*
 * Holds four dependency-injected fields and overrides no lifecycle method, so it builds no view of
 * its own.
 */
package message

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker2
import app.injection.Injectable
import app.navigation.Navigator
import app.settings.DebouncedFlag
import javax.inject.Inject

/**
 * A message's detail page, as the home and deep-link injector maps name it, with the members its
 * injector (MessageDetailFragmentInjector) sets.
 */
class MessageDetailFragment : Fragment(), Injectable {

    /**
     * Each lateinit field is usable only after the injector runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var debouncedFlag: DebouncedFlag

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker2

    @Inject
    lateinit var navigator: Navigator
}
