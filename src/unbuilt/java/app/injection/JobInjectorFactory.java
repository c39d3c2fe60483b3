/*
 * Creates a JobSubcomponentInjectorFactory for a PickupStoreDialog, and only the application
 * component is passed to it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dialog.PickupStoreDialog;
import java.util.Objects;

public final class JobInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public JobInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent storageModule) {

    this.component = component;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance or another type throws here, so no injector is built for it.
    Objects.requireNonNull((PickupStoreDialog) instance);
    return new JobSubcomponentInjectorFactory(component);
  }
}
