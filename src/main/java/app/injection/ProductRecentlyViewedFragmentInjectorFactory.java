/*
 * Checks that the instance is a non-null ProductRecentlyViewedFragment and returns a
 * ProductRecentlyViewedFragmentInjector over the application component and the home activity
 * subcomponent.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.android.AndroidInjector;
import ranking.ProductRecentlyViewedFragment;

public final class ProductRecentlyViewedFragmentInjectorFactory
    implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public ProductRecentlyViewedFragmentInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // The instance is only validated here; the returned injector does the field writes later.
    checkNotNull((ProductRecentlyViewedFragment) instance);
    return new ProductRecentlyViewedFragmentInjector(component, module);
  }
}
