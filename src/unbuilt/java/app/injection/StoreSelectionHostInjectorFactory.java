/*
 * Produces StoreSelectionHostInjector instances. Of its constructor arguments, only the
 * application component is stored and handed to each injector.
 */
package app.injection;

import storeselection.StoreSelectionHostFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class StoreSelectionHostInjectorFactory implements AndroidInjector.Factory<StoreSelectionHostFragment> {
  public final ApplicationComponent component;

  public StoreSelectionHostInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent activityComponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<StoreSelectionHostFragment> create(StoreSelectionHostFragment instance) {
    // A null fragment throws a NullPointerException before a new injector is built.
    Preconditions.checkNotNull(instance);
    return new StoreSelectionHostInjector(component);
  }
}
