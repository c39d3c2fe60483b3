/*
 * Produces SearchProductListInjector instances bound to the application component and
 * product-search activity component given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ranking.ProductListFragment;

public final class SearchProductListInjectorFactory implements AndroidInjector.Factory<ProductListFragment> {
  public final ApplicationComponent component;

  public final ProductSearchActivityComponent module;

  public SearchProductListInjectorFactory(ApplicationComponent component, ProductSearchActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<ProductListFragment> create(ProductListFragment instance) {
    // A null fragment raises a NullPointerException before an injector is made. The fragment is
    // checked, not stored, and is injected later through inject().
    Preconditions.checkNotNull(instance);
    return new SearchProductListInjector(component, module);
  }
}
