/*
 * Supplies injectors for ProductListFragment. create checks that the fragment is non-null, then
 * returns a new HomeProductListInjector that holds both the application component and the
 * HomeActivitySubcomponent, giving it access to home-activity objects.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ranking.ProductListFragment;

public final class ProductListFragmentInjectorFactory implements AndroidInjector.Factory<ProductListFragment> {
  public final ApplicationComponent appComponent;

  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public ProductListFragmentInjectorFactory(
      ApplicationComponent appComponent,
      HomeActivitySubcomponent homeActivitySubcomponent) {
    this.appComponent = appComponent;
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public AndroidInjector<ProductListFragment> create(ProductListFragment instance) {
    // A null fragment throws NullPointerException before anything is created.
    Preconditions.checkNotNull(instance);
    return new HomeProductListInjector(appComponent, homeActivitySubcomponent);
  }
}
