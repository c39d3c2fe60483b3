/*
 * Builds a do-nothing injector factory from two nested lambdas that read neither the deep-link
 * component nor their arguments.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new SortingFragment injector factory on each get(), bound to this DeepLinkActivityComponent; the screen takes no injected
 * members, as in the home activity's map.
 */
public final class DeepLinkStoreListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkStoreListFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // inject takes any object, null included, without a cast, so a wrong screen type is never
        // caught here.
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> { };
    }
}
