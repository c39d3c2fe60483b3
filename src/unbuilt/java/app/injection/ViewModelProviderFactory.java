/*
 * Supplies, on each get(), a new ViewModelSubcomponentFactory bound to the card-list component's
 * appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class ViewModelProviderFactory implements Provider<Object> {
  public final CardListInjectorComponent viewModelModule;

  public ViewModelProviderFactory(CardListInjectorComponent viewModelModule) {

    this.viewModelModule = viewModelModule;

  }

  @Override
  public final Object get() {
    return new ViewModelSubcomponentFactory(viewModelModule.appComponent, viewModelModule.self);
  }
}
