/*
 * Supplies MessageDetailFragment injector factories for the deep-link scope as lambdas instead of
 * a named factory class.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new MessageDetailFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkMessageDetailFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkMessageDetailFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // The lambda never reads the fragment passed to create, so unlike the MessageHistory
        // factory it accepts null and builds the injector anyway.
        return (AndroidInjector.Factory) instance -> new DeepLinkMessageDetailFragmentInjector(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
