package app.injection;

import es.a_2;

/**
 * Each get() call returns a new legacy product-list cart builder under the home activity graph.
 */
public final class LegacyProductListCartBuilderProvider implements a_2<Object> {
  public final HomeActivitySubcomponent module;

  public LegacyProductListCartBuilderProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CartAccess2_LegacyProductListCartSubcomponentBuilder(
        module.appComponent, module.homeActivitySubcomponent);
  }
}
