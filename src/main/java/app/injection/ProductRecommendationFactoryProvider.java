/*
 * Each get() call builds a fresh ProductRecommendationInjectorFactory from the home-activity
 * subcomponent's appComponent and selfComponent. The factory is returned typed as Object, so the
 * caller must cast it back to use it.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductRecommendationFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent component;

  public ProductRecommendationFactoryProvider(HomeActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProductRecommendationInjectorFactory(component.appComponent, component.selfComponent);
  }
}
