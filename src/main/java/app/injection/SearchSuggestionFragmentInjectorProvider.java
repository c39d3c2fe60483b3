/*
 * Each get() reads the home subcomponent's appComponent and selfComponent when it runs, not at
 * construction, and passes both to a new SearchSuggestionInjectorFactory, so no two callers ever
 * share a factory.
 */
package app.injection;

/**
 * Supplies a new SearchSuggestionFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class SearchSuggestionFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public SearchSuggestionFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new SearchSuggestionInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
