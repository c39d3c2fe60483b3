/*
 * Sets three fields on a RankingListFragment: the navigator from the home subcomponent, a
 * view-model factory from the application component, and a new DebouncedFlag.
 */
package app.injection;

import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import ranking.RankingListFragment;

/**
 * Fills a ranking list fragment shown under HomeActivity: the home-scoped navigator and a new
 * debounce flag, as RankingListFragmentInjector does under deep link screens.
 */
public final class HomeRankingListFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent parentModule;

    public HomeRankingListFragmentInjector(ApplicationComponent appComponent, HomeActivitySubcomponent parentModule) {
        this.appComponent = appComponent;
        this.parentModule = parentModule;
    }

    @Override
    public final void inject(Object o) {
        // Any argument that is not a RankingListFragment throws ClassCastException before a field
        // is touched; null passes the cast and fails on the first assignment.
        RankingListFragment instance = (RankingListFragment) o;
        instance.navigator = parentModule.createNavigator();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // A fresh flag on each inject call, so no flag state crosses between fragments.
        instance.doubleClickPreventer = new DebouncedFlag();
    }
}
