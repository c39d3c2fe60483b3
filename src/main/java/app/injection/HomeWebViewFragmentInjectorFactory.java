/*
 * Checks that the instance is a WebViewFragment and returns a new
 * HomeWebViewFragmentMembersInjector over both components, which fills the fragment's fields when
 * inject is later called.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;

/**
 * Creates injectors for WebViewFragment hosted in the home activity, keeping both graphs for the
 * navigator and shared bindings.
 */
public final class HomeWebViewFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public HomeWebViewFragmentInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // Fails fast on null or on an instance of the wrong fragment type.
    checkNotNull((WebViewFragment) instance);
    // The injector is created per call and keeps only the two components, never the checked
    // instance.
    return new HomeWebViewFragmentMembersInjector(component, module);
  }
}
