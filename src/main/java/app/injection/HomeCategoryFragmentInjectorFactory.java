/*
 * Turns a CategoryFragment into a CategoryFragmentInjector built from the application component
 * alone, so nothing from the home subcomponent reaches that injector.
 */
package app.injection;

import category.CategoryFragment;
import dagger.android.AndroidInjector;

/**
 * Builds the injector for a CategoryFragment; only the app component is kept, the home
 * subcomponent argument is accepted but not stored.
 */
public final class HomeCategoryFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public HomeCategoryFragmentInjectorFactory(ApplicationComponent component,
      HomeActivitySubcomponent homeActivitySubcomponent) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((CategoryFragment) instance).getClass();
    // A new injector per call; the checked instance itself is not passed on.
    return new CategoryFragmentInjector(component);
  }
}
