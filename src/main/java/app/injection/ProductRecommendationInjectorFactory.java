/*
 * Turns a ProductRecommendationFragment into a new HomeProductRecommendationFragmentInjector bound
 * to the application component and home-activity subcomponent stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ranking.ProductRecommendationFragment;

public final class ProductRecommendationInjectorFactory implements AndroidInjector.Factory<ProductRecommendationFragment> {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public ProductRecommendationInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<ProductRecommendationFragment> create(ProductRecommendationFragment instance) {
    // A null fragment throws a NullPointerException. The fragment is only validated here; it
    // reaches the injector later through inject().
    Preconditions.checkNotNull(instance);
    return new HomeProductRecommendationFragmentInjector(component, module);
  }
}
