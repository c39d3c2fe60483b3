/*
 * Pairs with HomeOrderAndPickBottomSheetInjector: checks the sheet's type, then returns an
 * injector built from the application component and home subcomponent captured here, never from
 * the sheet itself.
 */
package app.injection;

import dagger.android.AndroidInjector;
import catalogue.ui.dialog.OrderAndPickBottomSheet;

/**
 * Builds OrderAndPickBottomSheet injectors tied to one home subcomponent, which supplies the
 * sheet's navigator.
 */
public final class HomeOrderAndPickBottomSheetInjectorFactory implements AndroidInjector.Factory {
  /**
   * Application graph forwarded unchanged to each injector.
   */
  public final ApplicationComponent component;

  /**
   * Home subcomponent forwarded to each injector as its module.
   */
  public final HomeActivitySubcomponent module;

  public HomeOrderAndPickBottomSheetInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((OrderAndPickBottomSheet) instance).getClass();
    // A new injector per create call; the subcomponent is shared, not copied.
    return new HomeOrderAndPickBottomSheetInjector(component, module);
  }
}
