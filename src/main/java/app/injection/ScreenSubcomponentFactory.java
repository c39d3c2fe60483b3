/*
 * Creates a ResultInjectorFactory for a WebPageFragment, and only the application component is
 * passed on to it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.models.WebPageFragment;

public final class ScreenSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public ScreenSubcomponentFactory(ApplicationComponent component,
      BankRegistrationInjectorComponent bankRegistration) {

    this.component = component;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null or mistyped instance throws here, so no injector is built for it.
    Objects.requireNonNull((WebPageFragment) instance);
    return new ResultInjectorFactory(component);
  }
}
