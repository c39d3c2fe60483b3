/*
 * Ignores the boolean value and emits the singleton to recentlyViewedState on every call, whether
 * true or false.
 */
package home

import app.settings.SingletonHolder
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class ViewModelRefreshTrigger(val viewModel: HomeViewModel) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.recentlyViewedState.onNext(SingletonHolder.instance)
    }
}
