/*
 * Fills a CategoryListFragment's injected fields: the view-model factory and network-state
 * observer come from the application component, and the navigator comes from the product-search
 * component's searchParams().
 */
package app.injection;

import category.CategoryListFragment;
import dagger.android.AndroidInjector;

public final class ClockInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final ProductSearchActivityComponent clockProvider;

  public ClockInjectorFactory(ApplicationComponent component, ProductSearchActivityComponent clockProvider) {

    this.component = component;
    this.clockProvider = clockProvider;

  }

  @Override
  public final void inject(Object instance) {
    // Any instance other than a CategoryListFragment throws ClassCastException here, before any
    // field is set.
    CategoryListFragment fragment = (CategoryListFragment) instance;
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    fragment.navigator = clockProvider.searchParams();
    fragment.networkStateObserver = component.resourcesProvider.get();
  }
}
