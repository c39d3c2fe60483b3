/*
 * Each get() returns a new CardSettingSubcomponentFactory, made from the card-list component's
 * application component and its self reference.
 */
package app.injection;

public final class CardSettingSubcomponentFactoryProvider implements javax.inject.Provider<Object> {

  public final CardListInjectorComponent module;

  public CardSettingSubcomponentFactoryProvider(CardListInjectorComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CardSettingSubcomponentFactory(
        module.appComponent,
        module.self);
  }
}
