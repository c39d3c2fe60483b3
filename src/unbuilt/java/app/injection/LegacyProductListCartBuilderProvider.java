/*
 * Each get builds a new CartAccess2_LegacyProductListCartSubcomponentBuilder from the home
 * subcomponent's appComponent and selfComponent; no builder is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class LegacyProductListCartBuilderProvider implements Provider<Object> {
  public final HomeActivitySubcomponent module;

  public LegacyProductListCartBuilderProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CartAccess2_LegacyProductListCartSubcomponentBuilder(
        module.appComponent, module.selfComponent);
  }
}
