/*
 * Supplies a new HomeCallbacksSubcomponentFactory on each get call, built from the Home
 * subcomponent's appComponent and selfComponent fields as they stand then.
 */
package app.injection;

public final class HomeCallbacksSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final HomeActivitySubcomponent deepLinkComponent;

  public HomeCallbacksSubcomponentFactoryProvider(HomeActivitySubcomponent deepLinkComponent) {
    this.deepLinkComponent = deepLinkComponent;
  }

  @Override
  public final Object get() {
    return new HomeCallbacksSubcomponentFactory(deepLinkComponent.appComponent, deepLinkComponent.selfComponent);
  }
}
