package app.injection;

import es.a_2;

/**
 * Each get() call returns a new legacy cart subcomponent builder under the deep-link activity
 * graph.
 */
public final class DeepLinkLegacyCartBuilderProvider implements a_2<Object> {
  public final DeepLinkActivityComponent source;

  public DeepLinkLegacyCartBuilderProvider(DeepLinkActivityComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new CartAccess2_LegacyCartSubcomponentBuilder(
        source.appComponent, source.deepLinkActivityComponent);
  }
}
