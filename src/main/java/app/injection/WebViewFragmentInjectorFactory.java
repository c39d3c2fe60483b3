/*
 * Makes WebViewFragment injectors in the deep-link scope. create checks the fragment's type and
 * non-nullness and returns a new WebViewFragmentMembersInjector that holds both components.
 */
package app.injection;

import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class WebViewFragmentInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public WebViewFragmentInjectorFactory(ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object object) {
    WebViewFragment webFragment = (WebViewFragment) object;
    // Null passes the cast, so this line is what rejects a missing fragment, with
    // NullPointerException.
    Objects.requireNonNull(webFragment);
    return new WebViewFragmentMembersInjector(component, module);
  }
}
