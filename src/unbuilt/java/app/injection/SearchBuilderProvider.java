/*
 * Each get builds a new SearchSubcomponentBuilder from the home subcomponent's appComponent and
 * selfComponent, read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class SearchBuilderProvider implements Provider<Object> {
  public final HomeActivitySubcomponent module;

  public SearchBuilderProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new SearchSubcomponentBuilder(module.appComponent, module.selfComponent);
  }
}
