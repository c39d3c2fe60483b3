/*
 * Makes WebFragment2 injectors for the web-view activity. create checks the instance's type, then
 * returns a new WebViewActivityWebFragmentInjector holding the application component and the
 * web-view subcomponent, which supplies the navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.webview.WebFragment2;

public final class WebViewActivityWebFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final WebViewActivitySubcomponent module;

  public WebViewActivityWebFragmentInjectorFactory(ApplicationComponent component,
      WebViewActivitySubcomponent webViewModule) {
    this.component = component;
    this.module = webViewModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((WebFragment2) instance).getClass();
    return new WebViewActivityWebFragmentInjector(component, module);
  }
}
