/*
 * Each get call returns a new NewWebLoginInjectorFactory, built from the applicationComponent
 * field of the held ApplicationComponent and typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class NewWebLoginInjectorFactoryProvider implements Provider<Object> {
  public final ApplicationComponent appComponent;

  public NewWebLoginInjectorFactoryProvider(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new NewWebLoginInjectorFactory(appComponent.applicationComponent);
  }
}
