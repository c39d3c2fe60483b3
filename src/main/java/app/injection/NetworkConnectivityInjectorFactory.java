/*
 * Injects a VideoSettingFragment. The navigator comes from the deep-link component's
 * flexibleUpdateMapper(), and analytics, the view-model factory and the common-preferences manager
 * come from the application component. NetworkServiceSubcomponentFactory.create returns this
 * injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings2.VideoSettingFragment;

public final class NetworkConnectivityInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent networkModule;

  public NetworkConnectivityInjectorFactory(ApplicationComponent component,
      DeepLinkActivityComponent networkModule) {

    this.component = component;
    this.networkModule = networkModule;

  }

  @Override
  public final void inject(Object instance) {
    VideoSettingFragment fragment = (VideoSettingFragment) instance;
    fragment.navigator = networkModule.flexibleUpdateMapper();
    fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // The connectivity manager is resolved but not stored on this fragment.
    component.connectivityManagerProvider.get();
    // commonPreferencesDataManager is filled from userSettingsProvider, not from a provider of the
    // same name.
    fragment.commonPreferencesDataManager = component.userSettingsProvider.get();
  }
}
