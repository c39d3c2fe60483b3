/*
 * Makes injectors for BankAgreementFragment. create casts and null-checks the fragment, then
 * returns a new BankAgreementMembersInjector that carries only the application component.
 */
package app.injection;

import app.bank.registration.BankAgreementFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class BankAgreementInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public BankAgreementInjectorFactory(
      ApplicationComponent component, BankRegistrationInjectorComponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object object) {
    BankAgreementFragment bankAgreementFragment = (BankAgreementFragment) object;
    // A null fragment gets through the cast, so this line is what throws, with
    // NullPointerException. A wrong type has already failed with ClassCastException.
    Objects.requireNonNull(bankAgreementFragment);
    return new BankAgreementMembersInjector(component);
  }
}
