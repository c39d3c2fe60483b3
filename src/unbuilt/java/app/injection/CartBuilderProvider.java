/*
 * Each get returns a new CartAccess_CartSubcomponentBuilder bound to the home subcomponent's
 * appComponent and selfComponent, read when get runs.
 */
package app.injection;

import javax.inject.Provider;

public final class CartBuilderProvider implements Provider<Object> {
  public final HomeActivitySubcomponent module;

  public CartBuilderProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CartAccess_CartSubcomponentBuilder(
        module.appComponent, module.selfComponent);
  }
}
