/*
 * On every get() call, wraps the bank-registration component's appComponent and self fields in a
 * new ScreenSubcomponentFactory; no instance is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ScreenSubcomponentFactoryProvider implements Provider<Object> {
  public final BankRegistrationInjectorComponent component;

  public ScreenSubcomponentFactoryProvider(BankRegistrationInjectorComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ScreenSubcomponentFactory(component.appComponent, component.self);
  }
}
