/*
 * Each get returns a new registration injector factory built from the wrapped
 * DPayRegistrationInjector's component and self, binding it to that injector.
 */
package app.injection;

public final class DPayRegistrationChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final DPayRegistrationInjector provider;

  public DPayRegistrationChildInjectorFactoryProvider(DPayRegistrationInjector provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new DocomoRegistrationInjectorFactory(provider.component, provider.self);
  }
}
