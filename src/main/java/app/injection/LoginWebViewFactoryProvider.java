package app.injection;

/**
 * Each get() builds a new WebFragment2 injector factory in the login activity scope.
 */
public final class LoginWebViewFactoryProvider implements javax.inject.Provider<Object> {

  public final NewWebLoginComponent factory;

  public LoginWebViewFactoryProvider(NewWebLoginComponent factory) {
    this.factory = factory;
  }

  @Override
  public Object get() {
    return new WebFragment2InjectorFactory(
        factory.appComponent,
        factory.self);
  }
}
