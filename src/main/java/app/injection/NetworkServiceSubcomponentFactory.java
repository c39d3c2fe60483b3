/*
 * Creates a NetworkConnectivityInjectorFactory for a VideoSettingFragment, sharing this factory's
 * application and deep-link components with the injector it returns.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.settings2.VideoSettingFragment;

public final class NetworkServiceSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent networkModule;

  public NetworkServiceSubcomponentFactory(ApplicationComponent component,
      DeepLinkActivityComponent networkModule) {

    this.component = component;
    this.networkModule = networkModule;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // The cast rejects a non-VideoSettingFragment with ClassCastException and requireNonNull
    // rejects null, so create never returns an injector for either.
    Objects.requireNonNull((VideoSettingFragment) instance);
    return new NetworkConnectivityInjectorFactory(component, networkModule);
  }
}
