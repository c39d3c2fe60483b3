/*
 * Supplies, on each get(), a new ViewModelStoreSubcomponentFactory bound to the card-list
 * component's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class ViewModelStoreFactory implements Provider<Object> {
  public final CardListInjectorComponent viewModelModule;

  public ViewModelStoreFactory(CardListInjectorComponent viewModelModule) {

    this.viewModelModule = viewModelModule;

  }

  @Override
  public final Object get() {
    return new ViewModelStoreSubcomponentFactory(viewModelModule.appComponent, viewModelModule.self);
  }
}
