/*
 * Sets a CouponReceivedDialog's deeplinkScheme from the application component's provider, the only
 * field inject touches; any other argument throws ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.paycard.CouponReceivedDialog;

public final class CouponReceivedDialogInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public CouponReceivedDialogInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object parameter) {
    ((CouponReceivedDialog) parameter).deeplinkScheme = component.deeplinkSchemeProvider.get();
  }
}
