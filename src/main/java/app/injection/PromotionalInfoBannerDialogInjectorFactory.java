/*
 * Makes PromotionalInfoBannerDialog injectors. create checks the instance's type, then returns a
 * new injector holding the application component and the deep-link component, which supplies the
 * dialog's viewModel.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.catalogue.dialog.PromotionalInfoBannerDialog;

public final class PromotionalInfoBannerDialogInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public PromotionalInfoBannerDialogInjectorFactory(ApplicationComponent component,
      DeepLinkActivityComponent deepLinkModule) {
    this.component = component;
    this.module = deepLinkModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((PromotionalInfoBannerDialog) instance).getClass();
    return new PromotionalInfoBannerDialogInjector(component, module);
  }
}
