/*
 * Fills a RankingListFragment with three things: a navigator from the DeepLinkActivityComponent, a
 * view model factory from the ApplicationComponent, and a new DebouncedFlag.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.RankingListFragment;
import app.settings.DebouncedFlag;

public final class RankingListFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent parentModule;

    public RankingListFragmentInjector(ApplicationComponent appComponent, DeepLinkActivityComponent parentModule) {
        this.appComponent = appComponent;
        this.parentModule = parentModule;
    }

    @Override
    public final void inject(Object o) {
        // A wrong type throws ClassCastException. Null passes the cast and fails when the
        // navigator field is written.
        RankingListFragment instance = (RankingListFragment) o;
        instance.navigator = parentModule.flexibleUpdateMapper();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.doubleClickPreventer = new DebouncedFlag();
    }
}
