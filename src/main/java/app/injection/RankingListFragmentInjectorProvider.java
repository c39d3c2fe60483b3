/*
 * Building the HomeRankingListFragmentInjectorFactory waits until get(), which takes appComponent
 * and selfComponent from the stored home subcomponent then; constructing the provider only records
 * that subcomponent.
 */
package app.injection;

/**
 * Supplies a new RankingListFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class RankingListFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public RankingListFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new HomeRankingListFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
