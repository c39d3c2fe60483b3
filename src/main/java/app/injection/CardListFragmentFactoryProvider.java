/*
 * Supplies, on every get() call, a new CardListFragmentInjectorFactory built from the card-list
 * component's appComponent and self fields; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class CardListFragmentFactoryProvider implements Provider<Object> {
  public final CardListInjectorComponent component;

  public CardListFragmentFactoryProvider(CardListInjectorComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CardListFragmentInjectorFactory(component.appComponent, component.self);
  }
}
