/*
 * Supplies SearchSuggestionFragment injection as a lambda factory whose injectors draw only on the
 * application component.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new SearchSuggestionFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkSearchSuggestionFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkSearchSuggestionFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // The create argument is ignored, so any object, null included, yields a
        // SearchSuggestionFragmentInjector built from appComponent alone.
        return (AndroidInjector.Factory<Object>) instance -> new SearchSuggestionFragmentInjector(deepLinkActivityComponent.appComponent);
    }
}
