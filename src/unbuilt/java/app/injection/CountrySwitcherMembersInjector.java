package app.injection;

import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import dagger.android.AndroidInjector;
import app.navigation.Navigator;

/**
 * Injects CountrySwitcherFlutterActivity; the navigator uses the activity given at construction,
 * not the one being injected.
 */
public final class CountrySwitcherMembersInjector implements AndroidInjector {
    public final CountrySwitcherFlutterActivity activity;
    public final AppComponent appComponent;

    public CountrySwitcherMembersInjector(AppComponent appComponent, CountrySwitcherFlutterActivity countrySwitcherFlutterActivity) {
        this.appComponent = appComponent;
        this.activity = countrySwitcherFlutterActivity;
    }

    @Override
    public final void inject(Object instance) {
        // This instance receives the fields, while this.activity is the navigator's context.
        CountrySwitcherFlutterActivity activity = (CountrySwitcherFlutterActivity) instance;
        AppComponent appComponent = this.appComponent;
        activity.navigator = new Navigator(this.activity, AppComponent.createEndpointRequest(appComponent), appComponent.prefsRepositoryProvider.get(), appComponent.networkProvider.get(), appComponent.retrofitProvider.get(), appComponent.orderRepositoryProvider.get(), appComponent.featureFlagsProvider.get());
        activity.storeStockUseCase = AppComponent.createStoreStockUseCase(appComponent);
        // Run for its effect; its result is not assigned.
        AppComponent.initNotificationSettings(appComponent);
        activity.analyticsTracker = appComponent.analyticsTrackerProvider.get();
        activity.cartRepository = AppComponent.createCartRepository(appComponent);
        activity.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        // The activity injector comes from the app component, not an activity component.
        activity.activityInjector = appComponent.activityInjector();
        activity.appsFlyerManager = appComponent.appsFlyerManagerProvider.get();
        activity.regionPreferences = appComponent.regionPreferencesProvider.get();
    }
}
