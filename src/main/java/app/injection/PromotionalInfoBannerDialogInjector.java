/*
 * Injects a PromotionalInfoBannerDialog with five fields. The viewModel comes from the deep-link
 * component; the dialogFactory, navigator, tracker and deeplinkScheme come from
 * application-component providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.catalogue.dialog.PromotionalInfoBannerDialog;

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
    instance.dialogFactory = appComponent.appNavigatorProvider.get();
    // Uses flexibleUpdateMapper, the same deep-link call FlutterNavigationFragmentInjector uses to
    // set its navigator.
    instance.viewModel = module.flexibleUpdateMapper();
    instance.navigator = appComponent.analyticsProvider.get();
    instance.tracker = appComponent.endpointProvider.get();
    instance.deeplinkScheme = appComponent.deeplinkSchemeProvider.get();
  }
}
