package app.injection;

import dagger.android.AndroidInjector;
import app.settings2.AppSettingFragment;

/**
 * Injects an AppSettingFragment whose navigator field is filled from the home subcomponent's
 * createNavigator().
 */
public final class StorageConnectivityInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent storageModule;

  public StorageConnectivityInjectorFactory(ApplicationComponent component,
      HomeActivitySubcomponent storageModule) {

    this.component = component;
    this.storageModule = storageModule;

  }

  @Override
  public final void inject(Object instance) {
    AppSettingFragment fragment = (AppSettingFragment) instance;
    fragment.navigator = storageModule.createNavigator();
    fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // Feature flags are set before the connectivity lookup, which stores nothing.
    fragment.featureFlagsConfiguration = component.analyticsProvider.get();
    // The connectivity manager is resolved but not stored on this fragment.
    component.connectivityManagerProvider.get();
  }
}
