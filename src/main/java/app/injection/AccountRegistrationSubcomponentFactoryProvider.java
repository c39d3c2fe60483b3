/*
 * Each get call builds a new AccountRegistrationSubcomponentFactory from the applicationComponent
 * field of the held ApplicationComponent and returns it typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class AccountRegistrationSubcomponentFactoryProvider implements Provider<Object> {
  public final ApplicationComponent appComponent;

  public AccountRegistrationSubcomponentFactoryProvider(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new AccountRegistrationSubcomponentFactory(appComponent.applicationComponent);
  }
}
