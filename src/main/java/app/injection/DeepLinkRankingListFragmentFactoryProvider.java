/*
 * Connects the deep-link component to RankingListFragment injection, returning a
 * RankingListFragmentInjectorFactory as a plain Object.
 */
package app.injection;

/**
 * Supplies a new RankingListFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkRankingListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkRankingListFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Callers cast the result; the component's appComponent and self are read fresh on each
        // call.
        return new RankingListFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
