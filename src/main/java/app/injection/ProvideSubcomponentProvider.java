/*
 * Supplies a new FcmServiceInjectorFactory on every get call, built from the application
 * component's applicationComponent field.
 */
package app.injection;

public final class ProvideSubcomponentProvider implements javax.inject.Provider<Object> {
  public final ApplicationComponent appComponent;

  public ProvideSubcomponentProvider(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new FcmServiceInjectorFactory(appComponent.applicationComponent);
  }
}
