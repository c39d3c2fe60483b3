/*
 * Declares the banner page's two injected members and adds no behaviour of its own.
 */
package app.home.banner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.Injectable
import app.settings.DebouncedFlag
import javax.inject.Inject

/**
 * The home banner page, as the home screen's injector map names it, with the members its injector
 * (HomeBannerMembersInjector) sets.
 */
class HomeBannerFragment : Fragment(), Injectable {

    /**
     * Both members are lateinit, so reading either one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag
}
