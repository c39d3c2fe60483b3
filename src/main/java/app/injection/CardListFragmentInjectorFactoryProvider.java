/*
 * Each get() returns a new CardListFragmentInjectorFactory, made from the card-list component's
 * application component and its self reference.
 */
package app.injection;

public final class CardListFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {

  public final CardListInjectorComponent module;

  public CardListFragmentInjectorFactoryProvider(CardListInjectorComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CardListFragmentInjectorFactory(
        module.appComponent,
        module.self);
  }
}
