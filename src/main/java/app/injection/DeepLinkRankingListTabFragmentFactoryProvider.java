/*
 * Connects the deep-link component to RankingListTabFragment injection by handing out
 * RankingListTabInjectorFactory instances typed as Object.
 */
package app.injection;

/**
 * Supplies a new RankingListTabFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkRankingListTabFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkRankingListTabFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Both constructor arguments come from the stored component at call time, so a null
        // component throws NullPointerException here.
        return new RankingListTabInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
