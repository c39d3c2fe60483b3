/*
 * Fills a VideoSettingFragment hosted by the Home activity. The navigator comes from the
 * HomeActivitySubcomponent, while the analytics value, view model factory and preferences value
 * come from application-component providers and helpers.
 */
package app.injection;

import android.net.ConnectivityManager;
import dagger.android.AndroidInjector;
import app.settings2.VideoSettingFragment;

public final class HomeVideoSettingFragmentInjector implements AndroidInjector {
  public final ApplicationComponent appComponent;

  public final HomeActivitySubcomponent deepLinkComponent;

  public HomeVideoSettingFragmentInjector(ApplicationComponent appComponent, HomeActivitySubcomponent deepLinkComponent) {
    this.appComponent = appComponent;
    this.deepLinkComponent = deepLinkComponent;
  }

  @Override
  public final void inject(Object instance) {
    VideoSettingFragment videoSettingFragment = (VideoSettingFragment) instance;
    // The cast above throws ClassCastException for any other type. This navigator is the only
    // value taken from the Home subcomponent, just as in
    // HomeProductRecommendationFragmentInjector.
    videoSettingFragment.navigator = deepLinkComponent.createNavigator();
    videoSettingFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    videoSettingFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    ConnectivityManager connectivityManager = appComponent.connectivityManagerProvider.get();
    videoSettingFragment.commonPreferencesDataManager = appComponent.userSettingsProvider.get();
  }
}
