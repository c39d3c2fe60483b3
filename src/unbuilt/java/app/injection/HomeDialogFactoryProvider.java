/*
 * On every get() call, returns a new HomeDialogFragmentInjectorFactory built from the
 * home-activity subcomponent's appComponent and selfComponent fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeDialogFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent component;

  public HomeDialogFactoryProvider(HomeActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new HomeDialogFragmentInjectorFactory(component.appComponent, component.selfComponent);
  }
}
