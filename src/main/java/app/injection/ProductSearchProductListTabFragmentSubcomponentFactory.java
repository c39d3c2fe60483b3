/*
 * Produces the member injector for a ProductListTabFragment hosted by the product search activity,
 * from the application component and the ProductSearchActivityComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductListTabFragment;

public final class ProductSearchProductListTabFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public final ProductSearchActivityComponent productSearchComponent;

  public ProductSearchProductListTabFragmentSubcomponentFactory(ApplicationComponent appComponent, ProductSearchActivityComponent productSearchComponent) {
    this.appComponent = appComponent;
    this.productSearchComponent = productSearchComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null instance.
    ((ProductListTabFragment) instance).getClass();
    // A wrong type fails the cast with ClassCastException.
    // DeepLinkProductListTabFragmentSubcomponentFactory builds a different injector for the same
    // fragment class under the deep-link activity.
    return new ProductSearchProductListTabFragmentMembersInjector(appComponent, productSearchComponent);
  }
}
