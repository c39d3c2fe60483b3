/*
 * Creates a ConfigInjectorFactory for a WebFragment, passing along the application and
 * account-registration components so the injector can draw the navigator from buildHelper().
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.webview.WebFragment;

public final class Store2 implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final AccountRegistrationActivityComponent configProvider;

  public Store2(ApplicationComponent component,
      AccountRegistrationActivityComponent configProvider) {

    this.component = component;
    this.configProvider = configProvider;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null or non-WebFragment instance throws here, before the injector exists.
    Objects.requireNonNull((WebFragment) instance);
    return new ConfigInjectorFactory(component, configProvider);
  }
}
