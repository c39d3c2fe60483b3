/*
 * Creates injectors for FlutterSingleContainerFragment that carry both the application component
 * and the web-view activity subcomponent, so fields can be drawn from either graph.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.callbacks.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class FlutterSingleContainerFragmentInjectorFactory
    implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final WebViewActivitySubcomponent module;

  public FlutterSingleContainerFragmentInjectorFactory(
      ApplicationComponent component, WebViewActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  @Override
  public AndroidInjector create(Object instance) {
    // Type and null are checked first; if either check fails, no injector is returned.
    checkNotNull((FlutterSingleContainerFragment) instance);
    return new FlutterSingleContainerFragmentMembersInjector(component, module);
  }
}
