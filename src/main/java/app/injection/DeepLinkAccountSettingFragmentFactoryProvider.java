/*
 * Builds a new DeepLinkAccountSettingFragmentInjectorFactory on each get() from the deep-link
 * component's appComponent and self fields. Every call returns a separate factory wrapping the
 * same two components.
 */
package app.injection;

/**
 * Supplies a new AccountSettingFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkAccountSettingFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkAccountSettingFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkAccountSettingFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
