/*
 * For a SearchFragment, each create call returns a new SearchInjector holding the app component
 * and the home activity subcomponent. The fragment is only type-checked by the cast and is not
 * passed on.
 */
package app.injection;

import search.SearchFragment;

public final class SearchInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public SearchInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        final SearchFragment fragment = (SearchFragment) instance;
        return new SearchInjector(appComponent, homeActivitySubcomponent);
    }
}
