/*
 * Makes CouponReceivedDialog injectors. create checks the instance's type and returns a new
 * injector that holds only the application component, so the dialog itself is never stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.paycard.CouponReceivedDialog;

public final class CouponReceivedDialogInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public CouponReceivedDialogInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent homeActivitySubcomponent) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((CouponReceivedDialog) instance).getClass();
    // Each call returns a new injector; dialogs share nothing except the application component.
    return new CouponReceivedDialogInjector(component);
  }
}
