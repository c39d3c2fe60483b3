/*
 * Fills ProductSearchFragment. It sets the navigator from the home subcomponent and then the
 * view-model factory from the application component, reads the resources provider, and gives the
 * fragment its own DebouncedFlag.
 */
package app.injection;

import app.productsearch.ProductSearchFragment;
import app.settings.DebouncedFlag;
import app.settings.NetworkMonitor;
import dagger.android.AndroidInjector;

public final class ProductSearchFragmentMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public ProductSearchFragmentMembersInjector(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object object) {
    // A wrong type fails with ClassCastException before the navigator is created.
    injectProductSearchFragment((ProductSearchFragment) object);
  }

  private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
    // createNavigator runs on each injection, so every fragment gets the result of its own call.
    instance.navigator = module.createNavigator();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // Resolved from the provider but not kept.
    NetworkMonitor unused = component.resourcesProvider.get();
    // A new flag is made per injection, so two search fragments never share debounce state.
    instance.doubleClickPreventer = new DebouncedFlag();
    return instance;
  }
}
