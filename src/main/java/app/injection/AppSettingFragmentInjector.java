/*
 * Fills an AppSettingFragment's injectable fields from two sources: the activity-level
 * DeepLinkActivityComponent supplies the navigator, and the ApplicationComponent supplies
 * everything else through its providers and a static helper. inject only assigns fields on a
 * fragment that already exists; it creates no fragment itself.
 */
package app.injection;

import android.net.ConnectivityManager;
import app.settings2.AppSettingFragment;
import dagger.android.AndroidInjector;

public final class AppSettingFragmentInjector implements AndroidInjector<AppSettingFragment> {
  public final ApplicationComponent appComponent;

  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public AppSettingFragmentInjector(ApplicationComponent appComponent,
      DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public void inject(AppSettingFragment instance) {
    // The navigator comes from the activity-level component, so this injector has to be
    // constructed with the DeepLinkActivityComponent of the activity hosting the fragment.
    instance.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
    instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    // Built through the static ApplicationComponent helper, not read from a provider field.
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    // Obtained from the provider but not stored on the fragment.
    ConnectivityManager manager = appComponent.connectivityManagerProvider.get();
  }
}
