/*
 * Connects the deep-link component to VideoSettingFragment injection through a
 * NetworkServiceSubcomponentFactory, returned as Object.
 */
package app.injection;

/**
 * Supplies a new VideoSettingFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkVideoSettingFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkVideoSettingFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Each call rereads appComponent and self; callers cast the result to the factory type
        // before use.
        return new NetworkServiceSubcomponentFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
