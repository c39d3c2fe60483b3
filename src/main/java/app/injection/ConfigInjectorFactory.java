/*
 * Fills every injected field of a WebFragment created under account registration. The navigator
 * comes from the registration component's buildHelper(). Every other field comes from the
 * application component, through its providers or its static createViewModelFactory and
 * createApiUrlBuilder helpers. The jsCallbackBroker is the one object built here rather than
 * fetched: a WebCallbackDispatcher over the JSON and app-config providers. Store2.create returns
 * this injector.
 */
package app.injection;

import app.settings.WebCallbackDispatcher;
import dagger.android.AndroidInjector;
import app.webview.WebFragment;

public final class ConfigInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final AccountRegistrationActivityComponent configProvider;

  public ConfigInjectorFactory(ApplicationComponent component,
      AccountRegistrationActivityComponent configProvider) {

    this.component = component;
    this.configProvider = configProvider;

  }

  @Override
  public final void inject(Object instance) {
    WebFragment fragment = (WebFragment) instance;
    fragment.navigator = configProvider.buildHelper();
    fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    fragment.appsFlyerManager = component.appLauncherProvider.get();
    fragment.reviewPromptState = ApplicationComponent.createApiUrlBuilder(component);
    fragment.endpoint = component.endpointProvider.get();
    fragment.featureFlagsConfiguration = component.analyticsProvider.get();
    // A new dispatcher is constructed on each inject call, so each fragment receives its own
    // instance.
    fragment.jsCallbackBroker = new WebCallbackDispatcher(component.jsonProvider.get(), component.appConfigProvider.get());
    fragment.apiParameter = component.parameterProvider.get();
    fragment.networkStateObserver = component.resourcesProvider.get();
    fragment.userAgentProvider = component.requestHeaderProvider.get();
    fragment.paymentCallback = component.paymentStateProvider.get();
    fragment.paymentDataManager = component.paymentRepositoryProvider.get();
    // jsonParser draws from jsonParserProvider, the same source the dispatcher uses.
    fragment.jsonParser = component.jsonParserProvider.get();
    fragment.searchDataManager = component.searchRepositoryProvider.get();
    fragment.deeplinkScheme = component.deeplinkSchemeProvider.get();
  }
}
