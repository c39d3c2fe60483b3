/*
 * The injector is made for one activity by StartupActivityInjectorFactory and keeps that activity;
 * inject writes three fields into the instance it is given, all from the stored application
 * component.
 */
package app.injection;

import app.navigation.Navigator;
import com.dorritor.ja.catalogue.view.mobile.startup.StartupActivity;
import dagger.android.AndroidInjector;

/**
 * Fills the launcher's injected fields: the activity injector, a navigator around the activity
 * and the feature flags that decide whether the splash plays.
 */
public final class StartupActivityMembersInjector implements AndroidInjector {
    public final StartupActivity activity;
    public final ApplicationComponent appComponent;

    public StartupActivityMembersInjector(ApplicationComponent appComponent, StartupActivity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    @Override
    public final void inject(Object instance) {
        StartupActivity activity = (StartupActivity) instance;
        ApplicationComponent appComponent = this.appComponent;
        activity.androidInjector = appComponent.dispatchingAndroidInjector();
        // The Navigator wraps the activity stored at construction, not the inject argument; each
        // call builds a new one from createApiUrlBuilder and six provider values.
        activity.navigator = new Navigator(this.activity, ApplicationComponent.createApiUrlBuilder(appComponent), appComponent.preferencesStoreProvider.get(), appComponent.regionConfigProvider.get(), appComponent.analyticsProvider.get(), appComponent.paymentRepositoryProvider.get(), appComponent.recentlyViewedLocalProvider.get());
        // This comes from analyticsProvider, the same provider that supplies the Navigator's fifth
        // argument above.
        activity.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    }
}
