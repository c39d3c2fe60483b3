/*
 * Builds a DocomoRegistrationInjector from the application component kept at construction; the
 * resulting injector depends on nothing but that component.
 */
package app.injection;

import docomo.registration.DocomoRegistrationFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class DocomoRegistrationInjectorFactory implements AndroidInjector.Factory<DocomoRegistrationFragment> {
  public final ApplicationComponent component;

  public DocomoRegistrationInjectorFactory(ApplicationComponent component, DPayRegistrationInjector target) {
    this.component = component;
  }

  @Override
  public AndroidInjector<DocomoRegistrationFragment> create(DocomoRegistrationFragment instance) {
    // Throws a NullPointerException for a null fragment; otherwise a new injector is returned on
    // every call.
    Preconditions.checkNotNull(instance);
    return new DocomoRegistrationInjector(component);
  }
}
