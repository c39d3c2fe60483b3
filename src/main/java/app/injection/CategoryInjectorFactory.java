/*
 * Produces a CategoryInjector bound to the application component and home-activity subcomponent
 * this factory was built with.
 */
package app.injection;

import category.CategoryFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class CategoryInjectorFactory implements AndroidInjector.Factory<CategoryFragment> {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public CategoryInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<CategoryFragment> create(CategoryFragment instance) {
    // A null fragment fails here with a NullPointerException. The fragment itself is not passed
    // on, because the returned injector receives it later through inject().
    Preconditions.checkNotNull(instance);
    return new CategoryInjector(component, module);
  }
}
