/*
 * Makes FlutterNavigationFragment injectors. create checks the instance's type, then returns a new
 * FlutterNavigationFragmentInjector that holds the application and deep-link components but not
 * the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.flutter.FlutterNavigationFragment;

public final class FlutterNavigationFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public FlutterNavigationFragmentInjectorFactory(ApplicationComponent component,
      DeepLinkActivityComponent deepLinkModule) {
    this.component = component;
    this.module = deepLinkModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((FlutterNavigationFragment) instance).getClass();
    return new FlutterNavigationFragmentInjector(component, module);
  }
}
