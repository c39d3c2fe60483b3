/*
 * For a BrowseFragment, each create call returns a new BrowseInjector holding the app component
 * and the home activity subcomponent. The fragment itself is only type-checked by the cast and is
 * not passed on.
 */
package app.injection;

import browse.BrowseFragment;

public final class BrowseInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public BrowseInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        final BrowseFragment fragment = (BrowseFragment) instance;
        return new BrowseInjector(appComponent, homeActivitySubcomponent);
    }
}
