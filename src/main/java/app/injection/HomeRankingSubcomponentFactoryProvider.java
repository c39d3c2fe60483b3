/*
 * Supplies a new HomeRankingListFragmentInjectorFactory on each get call, built from the Home
 * subcomponent's appComponent and selfComponent fields as they stand at that moment.
 */
package app.injection;

public final class HomeRankingSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final HomeActivitySubcomponent deepLinkComponent;

  public HomeRankingSubcomponentFactoryProvider(HomeActivitySubcomponent deepLinkComponent) {
    this.deepLinkComponent = deepLinkComponent;
  }

  @Override
  public final Object get() {
    return new HomeRankingListFragmentInjectorFactory(deepLinkComponent.appComponent, deepLinkComponent.selfComponent);
  }
}
