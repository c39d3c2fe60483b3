package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new AppSettingFragment injector factory bound to the deep-link activity
 * component.
 */
public final class AppSettingFragmentInjectorFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public AppSettingFragmentInjectorFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public Object get() {
    return new AppSettingFragmentInjectorFactory(
        deepLinkActivityComponent.appComponent,
            deepLinkActivityComponent.self);
  }
}
