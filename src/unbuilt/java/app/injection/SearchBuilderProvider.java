package app.injection;

import es.a_2;

/**
 * Each get() call returns a new search subcomponent builder under the home activity graph.
 */
public final class SearchBuilderProvider implements a_2<Object> {
  public final HomeActivitySubcomponent module;

  public SearchBuilderProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new SearchSubcomponentBuilder(module.appComponent, module.homeActivitySubcomponent);
  }
}
