/*
 * Creates, per get(), an AppSettingFragmentInjectorFactory from the deep-link component's
 * appComponent and self fields. No factory is cached, so each call gives a new object over the
 * same two components.
 */
package app.injection;

/**
 * Supplies a new AppSettingFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkAppSettingFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkAppSettingFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new AppSettingFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
