/*
 * Supplies a new CartAccess2_LegacyCartSubcomponentBuilder on each get, built from the deep-link
 * activity component's appComponent and self fields at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkLegacyCartBuilderProvider implements Provider<Object> {
  public final DeepLinkActivityComponent source;

  public DeepLinkLegacyCartBuilderProvider(DeepLinkActivityComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new CartAccess2_LegacyCartSubcomponentBuilder(
        source.appComponent, source.self);
  }
}
