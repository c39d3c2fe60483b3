/*
 * Lets code that holds only a Provider<Object> obtain IxtaVoSettingFragment injector factories
 * from one deep-link activity component.
 */
package app.injection;

/**
 * Supplies a new IxtaVoSettingFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkIxtaVoSettingFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkIxtaVoSettingFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // The return type is Object, so callers cast it before use; appComponent and self are read
        // per call.
        return new IxtaVoSettingFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
