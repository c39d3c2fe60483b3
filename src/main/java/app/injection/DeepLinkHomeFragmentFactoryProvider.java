/*
 * Lets code that holds only a Provider<Object> obtain HomeFragment injector factories from one
 * deep-link activity component.
 */
package app.injection;

/**
 * Supplies a new HomeFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkHomeFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkHomeFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Fields are read per call, so each factory gets the component's current appComponent and
        // self.
        return new DeepLinkHomeFragmentSubcomponentFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
