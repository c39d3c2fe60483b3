/*
 * Fills five fields of a PromotionalInfoBannerDialog: one from the home subcomponent's
 * createNavigator() and four from application-level providers. The injector keeps no dialog state,
 * so its factory can create one per dialog.
 */
package app.injection;

import app.catalogue.dialog.PromotionalInfoBannerDialog;
import dagger.android.AndroidInjector;

/**
 * Injects PromotionalInfoBannerDialog. The navigator-like value comes from the home activity;
 * everything else comes from application-level providers.
 */
public final class HomePromotionalInfoBannerDialogInjector implements AndroidInjector<PromotionalInfoBannerDialog> {
  public final ApplicationComponent appComponent;

  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public HomePromotionalInfoBannerDialogInjector(ApplicationComponent appComponent,
      HomeActivitySubcomponent homeActivitySubcomponent) {
    this.appComponent = appComponent;
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public void inject(PromotionalInfoBannerDialog instance) {
    // Local alias for the application component; every provider lookup below goes through it.
    ApplicationComponent applicationComponent = this.appComponent;
    // The assignments are independent: none reads a field set earlier, so their order carries no
    // dependency.
    instance.dialogFactory = applicationComponent.appNavigatorProvider.get();
    // Comes from the home activity subcomponent, so it is new for each dialog and tied to that
    // activity.
    instance.viewModel = this.homeActivitySubcomponent.createNavigator();
    instance.navigator = applicationComponent.analyticsProvider.get();
    instance.tracker = applicationComponent.endpointProvider.get();
    instance.deeplinkScheme = applicationComponent.deeplinkSchemeProvider.get();
  }
}
