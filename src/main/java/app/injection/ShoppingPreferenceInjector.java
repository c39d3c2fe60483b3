/*
 * Injects the shopping preference fragment. The navigator comes from the home activity
 * subcomponent, while the analytics manager and view-model factory come from the application
 * component's provider and static helper.
 */
package app.injection;

import android.net.ConnectivityManager;
import dagger.android.AndroidInjector;
import app.settings2.ShoppingPreferenceFragment;

public final class ShoppingPreferenceInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent activityModule;

    public ShoppingPreferenceInjector(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.activityModule = homeActivitySubcomponent;
    }

    @Override
    public final void inject(Object arg0) {
        ShoppingPreferenceFragment shoppingPreferenceFragment = (ShoppingPreferenceFragment) arg0;
        // The navigator is created by the home activity subcomponent supplied at construction, not
        // by the application component. A null fragment throws NullPointerException here, before
        // anything else is set.
        shoppingPreferenceFragment.navigator = this.activityModule.createNavigator();
        ApplicationComponent appComponent = this.appComponent;
        shoppingPreferenceFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        shoppingPreferenceFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // the provided value is not used
        ConnectivityManager connectivityManager = appComponent.connectivityManagerProvider.get();
    }
}
