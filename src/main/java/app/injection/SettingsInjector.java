/*
 * Fills five fields of a CategoryContentFragment, and ModuleInjectorFactory creates one of these
 * per create call. Only the navigator comes from the deep link component.
 */
package app.injection;

import app.category.CategoryContentFragment;

public final class SettingsInjector implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public SettingsInjector(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public void inject(Object instance) {
        // A different type throws ClassCastException before any field is set.
        final CategoryContentFragment fragment = (CategoryContentFragment) instance;
        final ApplicationComponent component = this.appComponent;
        fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
        // A new navigator is built by the deep link component on each injection.
        fragment.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
        // featureFlagsConfiguration takes analyticsProvider's value and firebaseAnalyticsManager
        // takes appNavigatorProvider's, the same pairings BankInjector uses.
        fragment.featureFlagsConfiguration = component.analyticsProvider.get();
        fragment.endpoint = component.endpointProvider.get();
        fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    }
}
