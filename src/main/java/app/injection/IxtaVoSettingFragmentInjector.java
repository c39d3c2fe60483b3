/*
 * Fills the fields of an IxtaVoSettingFragment. The navigator comes from the
 * HomeActivitySubcomponent; the other fields come from the ApplicationComponent's providers and
 * its static view model factory method.
 */
package app.injection;

import android.net.ConnectivityManager;
import app.settings2.IxtaVoSettingFragment;
import dagger.android.AndroidInjector;

public final class IxtaVoSettingFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public IxtaVoSettingFragmentInjector(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final void inject(Object o) {
        // Any other type throws ClassCastException before any field is set. Null passes the cast
        // and fails at the navigator assignment.
        IxtaVoSettingFragment instance = (IxtaVoSettingFragment) o;
        instance.navigator = homeActivitySubcomponent.createNavigator();
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        // Obtained through a static call that takes the component as its argument rather than
        // through a provider, as in the other fragment and dialog injectors.
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // fetched but not kept
        ConnectivityManager connectivityManager = appComponent.connectivityManagerProvider.get();
        // The preferences field is filled from the user settings provider.
        instance.commonPreferencesDataManager = appComponent.userSettingsProvider.get();
    }
}
