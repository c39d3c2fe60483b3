/*
 * Each get returns a new BankRegistrationChildInjectorFactory built from the wrapped component's
 * appComponent and self, binding it to that bank registration component.
 */
package app.injection;

public final class BankRegistrationChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final BankRegistrationInjectorComponent provider;

  public BankRegistrationChildInjectorFactoryProvider(BankRegistrationInjectorComponent provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new BankRegistrationChildInjectorFactory(provider.appComponent, provider.self);
  }
}
