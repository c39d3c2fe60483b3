/*
 * Each get call builds a new CardListActivityInjectorFactory from the component's
 * applicationComponent field, so nothing is cached here.
 */
package app.injection;

import javax.inject.Provider;

public final class CardListActivityInjectorFactoryProvider implements Provider<Object> {
  public final ApplicationComponent component;

  public CardListActivityInjectorFactoryProvider(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CardListActivityInjectorFactory(component.applicationComponent);
  }
}
