/*
 * Creates a NetworkResponseInjectorFactory for a HeaderNavigationFragment, passing along the
 * application and deep-link components the injector reads.
 */
package app.injection;

import dagger.android.AndroidInjector;
import catalogue.header.HeaderNavigationFragment;
import java.util.Objects;

public final class NetworkActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent networkModule;

  public NetworkActivitySubcomponentFactory(ApplicationComponent component,
      DeepLinkActivityComponent networkModule) {

    this.component = component;
    this.networkModule = networkModule;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance throws NullPointerException and another type throws ClassCastException, so
    // no injector is returned for either.
    Objects.requireNonNull((HeaderNavigationFragment) instance);
    return new NetworkResponseInjectorFactory(component, networkModule);
  }
}
