/*
 * Fills a CategoryListFragment's fields under the deep-link activity component. The navigator
 * comes from its flexibleUpdateMapper(), and the view-model factory and network-state observer
 * come from the application component.
 */
package app.injection;

import category.CategoryListFragment;
import dagger.android.AndroidInjector;

public final class ListInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent networkModule;

  public ListInjectorFactory(ApplicationComponent component, DeepLinkActivityComponent networkModule) {

    this.component = component;
    this.networkModule = networkModule;

  }

  @Override
  public final void inject(Object instance) {
    CategoryListFragment fragment = (CategoryListFragment) instance;
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // ClockInjectorFactory fills this same field from searchParams() instead, so the source of the
    // navigator depends on which injector runs.
    fragment.navigator = networkModule.flexibleUpdateMapper();
    fragment.networkStateObserver = component.resourcesProvider.get();
  }
}
