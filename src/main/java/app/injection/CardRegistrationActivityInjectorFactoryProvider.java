/*
 * Only the component's applicationComponent field is passed to the new factory, never the
 * component itself. The field is read on every get() rather than once in the constructor.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Each get() call builds a new CardRegistrationActivityInjectorFactory from the application object held
 * by the component.
 */
public final class CardRegistrationActivityInjectorFactoryProvider implements Provider<Object> {
  public final ApplicationComponent component;

  public CardRegistrationActivityInjectorFactoryProvider(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CardRegistrationActivityInjectorFactory(component.applicationComponent);
  }
}
