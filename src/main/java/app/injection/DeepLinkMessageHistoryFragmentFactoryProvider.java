/*
 * Gives the deep-link scope a Provider<Object> for MessageHistoryFragment injector factories; the
 * named factory it builds null-checks the fragment before creating the injector.
 */
package app.injection;

/**
 * Supplies a new MessageHistoryFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkMessageHistoryFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkMessageHistoryFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Returned as Object; callers cast it to AndroidInjector.Factory.
        return new DeepLinkMessageHistoryFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
