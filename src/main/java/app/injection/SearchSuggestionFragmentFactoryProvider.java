/*
 * Each get() builds a new SearchSuggestionInjectorFactory from the home activity subcomponent's
 * appComponent and selfComponent fields, read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class SearchSuggestionFragmentFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent dataModule;

    public SearchSuggestionFragmentFactoryProvider(HomeActivitySubcomponent dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final Object get() {
        return new SearchSuggestionInjectorFactory(dataModule.appComponent, dataModule.selfComponent);
    }
}
