/*
 * Fills a FlutterNavigationFragment's navigator, view-model factory and firebaseAnalyticsManager
 * field. The navigator comes from the deep-link component; the other two fields come from the
 * application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.flutter.FlutterNavigationFragment;

public final class FlutterNavigationFragmentInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public FlutterNavigationFragmentInjector(ApplicationComponent component, DeepLinkActivityComponent deepLinkModule) {
    this.component = component;
    this.module = deepLinkModule;
  }

  @Override
  public final void inject(Object parameter) {
    FlutterNavigationFragment instance = (FlutterNavigationFragment) parameter;
    // Comes from flexibleUpdateMapper on the deep-link component, the same call
    // PromotionalInfoBannerDialogInjector uses to set its viewModel.
    instance.navigator = module.flexibleUpdateMapper();
    ApplicationComponent appComponent = component;
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
  }
}
