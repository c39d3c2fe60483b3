/*
 * Each get returns a new CardListChildInjectorFactory built from the wrapped component's
 * appComponent and self, binding it to that card-list component.
 */
package app.injection;

public final class CardListChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final CardListInjectorComponent provider;

  public CardListChildInjectorFactoryProvider(CardListInjectorComponent provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new CardListChildInjectorFactory(provider.appComponent, provider.self);
  }
}
