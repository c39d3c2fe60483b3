/*
 * Builds the members injector for a BankSelectionFragment after checking the instance's type and
 * that it is not null. The returned injector holds only the application component, not the
 * instance.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.bank.registration.BankSelectionFragment;
import dagger.android.AndroidInjector;

public final class BankSelectionFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public BankSelectionFragmentInjectorFactory(
      ApplicationComponent component, BankRegistrationInjectorComponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A wrong type fails here with ClassCastException and a null with NullPointerException, before
    // any injector is built.
    checkNotNull((BankSelectionFragment) instance);
    return new BankSelectionFragmentMembersInjector(component);
  }
}
