/*
 * Builds the members injector for BackInStockRegisterCompletedDialog. create checks that the
 * argument is a non-null dialog of that type, then returns a new
 * BackInStockRegisterCompletedMembersInjector bound to the application component.
 */
package app.injection;

import app.catalogue.dialog.BackInStockRegisterCompletedDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class BackInStockRegisterCompletedInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public BackInStockRegisterCompletedInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object object) {
    BackInStockRegisterCompletedDialog backInStockRegisterCompletedDialog = (BackInStockRegisterCompletedDialog) object;
    // A null argument passes the cast above, so this check is what rejects it, with
    // NullPointerException. Any other type has already failed the cast with ClassCastException.
    Objects.requireNonNull(backInStockRegisterCompletedDialog);
    return new BackInStockRegisterCompletedMembersInjector(component);
  }
}
