/*
 * Returns a new OnBoarding_MainOnBoardingSubcomponentBuilder on each get, built from the deep-link
 * component's appComponent and self fields at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class MainOnBoardingBuilderProvider implements Provider<Object> {
  public final DeepLinkActivityComponent source;

  public MainOnBoardingBuilderProvider(DeepLinkActivityComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new OnBoarding_MainOnBoardingSubcomponentBuilder(
        source.appComponent, source.self);
  }
}
