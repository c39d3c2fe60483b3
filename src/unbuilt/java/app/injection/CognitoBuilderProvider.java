/*
 * Returns a new CognitoSubcomponentBuilder on each get call, passing the home subcomponent's
 * appComponent and selfComponent as read at that moment.
 */
package app.injection;

import javax.inject.Provider;

public final class CognitoBuilderProvider implements Provider<Object> {
  public final HomeActivitySubcomponent module;

  public CognitoBuilderProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CognitoSubcomponentBuilder(module.appComponent, module.selfComponent);
  }
}
