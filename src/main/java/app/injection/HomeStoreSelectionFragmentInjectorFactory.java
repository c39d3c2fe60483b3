/*
 * Type-checks a StoreSelectionFragment and returns a new StoreSelectionInjector built from the
 * application component and the home subcomponent held here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.storeselection2.StoreSelectionFragment;

/**
 * Builds StoreSelectionFragment injectors tied to one home subcomponent.
 */
public final class HomeStoreSelectionFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public HomeStoreSelectionFragmentInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent homeActivitySubcomponent) {
    this.component = component;
    this.module = homeActivitySubcomponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((StoreSelectionFragment) instance).getClass();
    // The instance is not passed on; each call yields a separate injector over the same two
    // components.
    return new StoreSelectionInjector(component, module);
  }
}
