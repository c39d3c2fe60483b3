/*
 * Produces the injector for BankInputFormFragment. create requires a non-null fragment of that
 * type and returns a new BankInputFormInjector that holds the application component.
 */
package app.injection;

import app.bank.registration.BankInputFormFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class BankInputFormSubcomponentFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public BankInputFormSubcomponentFactory(
      ApplicationComponent component, BankRegistrationInjectorComponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object object) {
    BankInputFormFragment bankInputFormFragment = (BankInputFormFragment) object;
    // Null passes the cast, so it is rejected here with NullPointerException. Other types have
    // already failed the cast with ClassCastException.
    Objects.requireNonNull(bankInputFormFragment);
    return new BankInputFormInjector(component);
  }
}
