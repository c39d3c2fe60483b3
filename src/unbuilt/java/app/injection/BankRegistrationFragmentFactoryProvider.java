/*
 * Returns a new BankRegistrationFragmentInjectorFactory on each get() call, built from the
 * bank-registration component's appComponent and self fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class BankRegistrationFragmentFactoryProvider implements Provider<Object> {
  public final BankRegistrationInjectorComponent component;

  public BankRegistrationFragmentFactoryProvider(BankRegistrationInjectorComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new BankRegistrationFragmentInjectorFactory(component.appComponent, component.self);
  }
}
