/*
 * Creates a fresh HomeChildInjectorFactory on each get() call from the home-activity
 * subcomponent's appComponent and selfComponent fields.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeChildFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent component;

  public HomeChildFactoryProvider(HomeActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new HomeChildInjectorFactory(component.appComponent, component.selfComponent);
  }
}
