/*
 * Each get() gives RankingListTabFragmentInjectorFactory the two graph references held by the home
 * subcomponent, appComponent and selfComponent, as read during that call; the provider itself
 * stores nothing else.
 */
package app.injection;

/**
 * Supplies a new RankingListTabFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class RankingListTabFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public RankingListTabFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new RankingListTabFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
