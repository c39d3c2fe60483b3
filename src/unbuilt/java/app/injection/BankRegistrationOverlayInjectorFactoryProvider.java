/*
 * Each get returns a new BankRegistrationOverlayInjectorFactory built from the wrapped component's
 * appComponent and self, binding it to that bank registration component.
 */
package app.injection;

public final class BankRegistrationOverlayInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final BankRegistrationInjectorComponent provider;

  public BankRegistrationOverlayInjectorFactoryProvider(BankRegistrationInjectorComponent provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new BankRegistrationOverlayInjectorFactory(provider.appComponent, provider.self);
  }
}
