/*
 * Fills a CategoryFragment's injected fields: a view-model factory built by a static helper from
 * the application component, a navigator created by the home-activity subcomponent, and the
 * account repository from the application component's provider.
 */
package app.injection;

import category.CategoryFragment;
import dagger.android.AndroidInjector;

public final class CategoryInjector implements AndroidInjector<CategoryFragment> {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public CategoryInjector(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(CategoryFragment instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.navigator = module.createNavigator();
    instance.accountRepository = component.accountRepositoryProvider.get();
  }
}
