/*
 * Makes injectors for ProductSearchFragment in the home activity scope. create requires a non-null
 * fragment of that type and gives both components to a new ProductSearchFragmentMembersInjector.
 */
package app.injection;

import app.productsearch.ProductSearchFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ProductSearchFragmentInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  /**
   * Kept because each injector created here asks it for a navigator.
   */
  public final HomeActivitySubcomponent module;

  public ProductSearchFragmentInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object object) {
    ProductSearchFragment productSearchFragment = (ProductSearchFragment) object;
    // The fragment is only checked, so one returned injector can be applied to any
    // ProductSearchFragment.
    Objects.requireNonNull(productSearchFragment);
    return new ProductSearchFragmentMembersInjector(component, module);
  }
}
