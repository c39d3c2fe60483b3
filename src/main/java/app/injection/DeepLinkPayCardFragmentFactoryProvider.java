/*
 * Connects the deep-link activity component to PayCardFragment injection through an untyped
 * Provider<Object>.
 */
package app.injection;

/**
 * Supplies a new PayCardFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkPayCardFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkPayCardFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Callers cast the Object result; each call passes the component's current appComponent
        // and self.
        return new PayCardInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
