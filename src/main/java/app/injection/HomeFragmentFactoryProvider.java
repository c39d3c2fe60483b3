/*
 * Gives each get() caller a new HomeFragmentInjectorFactory built from the home-activity
 * subcomponent's appComponent and selfComponent fields; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeFragmentFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent component;

  public HomeFragmentFactoryProvider(HomeActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new HomeFragmentInjectorFactory(component.appComponent, component.selfComponent);
  }
}
