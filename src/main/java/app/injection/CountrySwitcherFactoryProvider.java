/*
 * Hands out a fresh CountrySwitcherSubcomponentFactory on each get() call, built from the held
 * component's applicationComponent field rather than from the component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class CountrySwitcherFactoryProvider implements Provider<Object> {
  public final ApplicationComponent component;

  public CountrySwitcherFactoryProvider(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CountrySwitcherSubcomponentFactory(component.applicationComponent);
  }
}
