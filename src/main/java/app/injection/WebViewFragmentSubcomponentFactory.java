/*
 * Makes WebViewFragment injectors in the account-registration scope. create requires a non-null
 * fragment of that type and returns a new WebViewFragmentSubcomponentMembers that holds both
 * components.
 */
package app.injection;

import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class WebViewFragmentSubcomponentFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  /**
   * Kept because the members injector calls buildHelper on it to get each fragment's navigator.
   */
  public final AccountRegistrationActivityComponent module;

  public WebViewFragmentSubcomponentFactory(
      ApplicationComponent component, AccountRegistrationActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object object) {
    WebViewFragment webFragment = (WebViewFragment) object;
    // A null argument gets through the cast and is rejected here with NullPointerException.
    Objects.requireNonNull(webFragment);
    return new WebViewFragmentSubcomponentMembers(component, module);
  }
}
