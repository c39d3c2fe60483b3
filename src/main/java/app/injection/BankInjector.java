/*
 * Fills seven fields of a SearchFilterDialog. The sessionStore comes from the home activity
 * subcomponent, and every other field comes from the app component or is newly made. The
 * subcomponent is asked first, then the app component's factory method and its providers, in the
 * order written.
 */
package app.injection;

import search.filter.SearchFilterDialog;
import app.settings.DebouncedFlag;

public final class BankInjector implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;
    /**
     * Read only for sessionStore, through createNavigator.
     */
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public BankInjector(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public void inject(Object instance) {
        final SearchFilterDialog appActivity = (SearchFilterDialog) instance;
        final HomeActivitySubcomponent component = this.homeActivitySubcomponent;
        // The navigator is built by the activity subcomponent around the home activity.
        appActivity.sessionStore = component.createNavigator();
        final ApplicationComponent appComponent = this.appComponent;
        appActivity.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        appActivity.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        // A new DebouncedFlag on each injection, so no two dialogs share one.
        appActivity.debouncedFlag = new DebouncedFlag();
        // This field and the next two take the values of analyticsProvider, resourcesProvider and
        // regionConfigProvider, in that pairing.
        appActivity.featureFlagsConfiguration = appComponent.analyticsProvider.get();
        appActivity.localeRepository = appComponent.resourcesProvider.get();
        appActivity.regionPreferences = appComponent.regionConfigProvider.get();
    }
}
