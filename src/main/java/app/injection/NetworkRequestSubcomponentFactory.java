/*
 * Creates a FlutterSingleContainerInjector for a FlutterSingleContainerFragment from the
 * application and deep-link components; NetworkSocketFactory.get() returns a new one of these
 * factories on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.callbacks.FlutterSingleContainerFragment;
import java.util.Objects;

public final class NetworkRequestSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent networkModule;

  public NetworkRequestSubcomponentFactory(ApplicationComponent component,
      DeepLinkActivityComponent networkModule) {

    this.component = component;
    this.networkModule = networkModule;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null argument or a different fragment type is rejected here with an exception before the
    // injector is built.
    Objects.requireNonNull((FlutterSingleContainerFragment) instance);
    return new FlutterSingleContainerInjector(component, networkModule);
  }
}
