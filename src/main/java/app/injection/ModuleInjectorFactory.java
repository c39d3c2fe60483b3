/*
 * For a CategoryContentFragment, create returns a new SettingsInjector with both stored
 * components. SettingsInjector uses the deep link component for the fragment's navigator and the
 * app component for everything else.
 */
package app.injection;

import app.category.CategoryContentFragment;

public final class ModuleInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public ModuleInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // Only a type check: a wrong type throws ClassCastException, and no injector is created.
        final CategoryContentFragment fragment = (CategoryContentFragment) instance;
        return new SettingsInjector(appComponent, deepLinkActivityComponent);
    }
}
