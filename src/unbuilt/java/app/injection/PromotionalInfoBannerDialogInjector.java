package app.injection;

import dagger.android.AndroidInjector;
import app.catalogue.dialog.PromotionalInfoBannerDialog;

/**
 * Injects PromotionalInfoBannerDialog with analytics, navigator, flags, endpoint and deeplink
 * scheme.
 */
public final class PromotionalInfoBannerDialogInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public PromotionalInfoBannerDialogInjector(ApplicationComponent component, DeepLinkActivityComponent deepLinkModule) {
    this.component = component;
    this.module = deepLinkModule;
  }

  @Override
  public final void inject(Object parameter) {
    PromotionalInfoBannerDialog instance = (PromotionalInfoBannerDialog) parameter;
    ApplicationComponent appComponent = component;
    instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    // Only the navigator is activity-scoped; every other field comes from the app component.
    instance.navigator = module.flexibleUpdateMapper();
    instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    instance.endpoint = appComponent.endpointProvider.get();
    instance.deeplinkScheme = appComponent.deeplinkSchemeProvider.get();
  }
}
