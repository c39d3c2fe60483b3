/*
 * Lets code that holds only a Provider<Object> obtain MessageListFragment injector factories from
 * one deep-link activity component.
 */
package app.injection;

/**
 * Supplies a new MessageListFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkMessageListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkMessageListFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Reads appComponent and self on each call; the result must be cast from Object by the
        // caller.
        return new MessageListFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
