/*
 * Each get builds a new CartAccess3_LegacySearchResultCartSubcomponentBuilder from the
 * product-search activity component's appComponent and self fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class LegacySearchResultCartBuilderProvider implements Provider<Object> {
  public final ProductSearchActivityComponent module;

  public LegacySearchResultCartBuilderProvider(ProductSearchActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CartAccess3_LegacySearchResultCartSubcomponentBuilder(
        module.appComponent, module.self);
  }
}
