/*
 * Each get call creates a RankingListFragmentInjectorFactory from the DeepLinkActivityComponent's
 * appComponent and self fields, so every factory handed out is bound to that same activity
 * component.
 */
package app.injection;

import javax.inject.Provider;

public final class RankingInjectorFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public RankingInjectorFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public Object get() {
    return new RankingListFragmentInjectorFactory(
        deepLinkActivityComponent.appComponent,
            deepLinkActivityComponent.self);
  }
}
