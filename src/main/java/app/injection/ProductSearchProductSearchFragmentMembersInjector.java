/*
 * inject() casts its argument and sets three members: the navigator from the activity component's
 * searchParams(), a view model factory built from the application graph, and a fresh
 * DebouncedFlag. Calling inject() twice on one fragment replaces all three.
 */
package app.injection;

import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import app.productsearch.ProductSearchFragment;

/**
 * Fills ProductSearchFragment; its navigator field takes the search parameters from the
 * product-search activity graph.
 */
public final class ProductSearchProductSearchFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final ProductSearchActivityComponent module;

  public ProductSearchProductSearchFragmentMembersInjector(
      ApplicationComponent component, ProductSearchActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object instance) {
    // A wrong type throws ClassCastException before any field is set, so a failed cast leaves the
    // target untouched.
    ProductSearchFragment target = (ProductSearchFragment) instance;
    // The navigator field receives the value of searchParams(), so this injector must run only
    // under ProductSearchActivityComponent.
    target.navigator = module.searchParams();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    component.accountRepositoryProvider.get();
    // Each fragment gets a fresh DebouncedFlag, so double-click state stays per instance.
    target.doubleClickPreventer = new DebouncedFlag();
  }
}
