/*
 * Supplies a new BankRegistrationSubcomponentFactory on each get call, built from the application
 * component's applicationComponent field; nothing is cached between calls.
 */
package app.injection;

public final class BankRegistrationSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ApplicationComponent appComponent;

  public BankRegistrationSubcomponentFactoryProvider(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new BankRegistrationSubcomponentFactory(appComponent.applicationComponent);
  }
}
