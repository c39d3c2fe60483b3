/*
 * Checks that the target is a RankingListFragment, then returns a new RankingListFragmentInjector
 * that shares this factory's two components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.RankingListFragment;

public final class RankingListFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent parentModule;

    public RankingListFragmentInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent parentModule) {
        this.appComponent = appComponent;
        this.parentModule = parentModule;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((RankingListFragment) wildcardInner).getClass();
        // The deep link activity component must be passed on, since the injector takes the
        // fragment's navigator from it.
        return new RankingListFragmentInjector(appComponent, parentModule);
    }
}
