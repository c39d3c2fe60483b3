/*
 * Copies each emitted boolean into the home view model's isRetrying flag.
 */
package home

import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class HomeFlagSetter(val viewModel: HomeViewModel) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        viewModel.isRetrying.set(show)
    }
}
