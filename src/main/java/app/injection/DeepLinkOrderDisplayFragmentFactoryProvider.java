/*
 * Provides OrderDisplay injection in the deep-link scope as a lambda factory that returns an
 * OrderDisplayMembersInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new OrderDisplayFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkOrderDisplayFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkOrderDisplayFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // The create argument is ignored, so any object, null included, yields an injector built
        // from the component's appComponent and self.
        return (AndroidInjector.Factory<Object>) instance -> new OrderDisplayMembersInjector(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
