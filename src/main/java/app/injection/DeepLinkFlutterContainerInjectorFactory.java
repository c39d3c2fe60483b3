/*
 * Makes injectors for FlutterSingleContainerFragment under a deep-link activity. create checks the
 * fragment's type, then returns a new FlutterSingleContainerInjector carrying the application
 * component and this deep-link component; the fragment is not stored.
 */
package app.injection;

import app.callbacks.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class DeepLinkFlutterContainerInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public DeepLinkFlutterContainerInjectorFactory(ApplicationComponent component,
      DeepLinkActivityComponent deepLinkModule) {
    this.component = component;
    this.module = deepLinkModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((FlutterSingleContainerFragment) instance).getClass();
    return new FlutterSingleContainerInjector(component, module);
  }
}
