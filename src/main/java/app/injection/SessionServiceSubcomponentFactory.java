/*
 * Creates a SessionActivityInjectorFactory for a WebViewFragment, passing on the application and
 * web-login components it stores.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.webview.WebViewFragment;

public final class SessionServiceSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final NewWebLoginComponent sessionProvider;

  public SessionServiceSubcomponentFactory(ApplicationComponent component,
      NewWebLoginComponent sessionProvider) {

    this.component = component;
    this.sessionProvider = sessionProvider;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A plain WebFragment that is not a WebViewFragment fails this cast, even though
    // SessionInjectorFactory would accept it.
    Objects.requireNonNull((WebViewFragment) instance);
    return new SessionActivityInjectorFactory(component, sessionProvider);
  }
}
