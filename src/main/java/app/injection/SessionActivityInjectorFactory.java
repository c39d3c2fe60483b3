/*
 * Fills all injected fields of a WebViewFragment, assigning through its WebFragment type so the
 * same field set as SessionInjectorFactory applies. Apart from the navigator, fields come from
 * application-component providers or from the static createViewModelFactory and
 * createApiUrlBuilder helpers. The jsCallbackBroker is a new WebCallbackDispatcher built on each
 * call. SessionServiceSubcomponentFactory.create returns this injector.
 */
package app.injection;

import app.settings.WebCallbackDispatcher;
import dagger.android.AndroidInjector;
import app.webview.WebFragment;
import app.webview.WebViewFragment;

/**
 * Injects a WebViewFragment with the full WebFragment field set. The navigator comes from the
 * session subcomponent.
 */
public final class SessionActivityInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final NewWebLoginComponent sessionProvider;

  public SessionActivityInjectorFactory(ApplicationComponent component, NewWebLoginComponent sessionProvider) {

    this.component = component;
    this.sessionProvider = sessionProvider;

  }

  @Override
  public final void inject(Object instance) {
    // The cast checks for the narrower WebViewFragment type, while the WebFragment variable lets
    // the assignments below use the fields reachable through WebFragment.
    WebFragment fragment = (WebViewFragment) instance;
    fragment.navigator = sessionProvider.newLoginHelper();
    fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    fragment.appsFlyerManager = component.appLauncherProvider.get();
    fragment.reviewPromptState = ApplicationComponent.createApiUrlBuilder(component);
    fragment.endpoint = component.endpointProvider.get();
    fragment.featureFlagsConfiguration = component.analyticsProvider.get();
    // Each inject builds its own dispatcher from the JSON and app-config providers.
    fragment.jsCallbackBroker = new WebCallbackDispatcher(component.jsonProvider.get(), component.appConfigProvider.get());
    fragment.apiParameter = component.parameterProvider.get();
    fragment.networkStateObserver = component.resourcesProvider.get();
    fragment.userAgentProvider = component.requestHeaderProvider.get();
    fragment.paymentCallback = component.paymentStateProvider.get();
    fragment.paymentDataManager = component.paymentRepositoryProvider.get();
    // jsonParser and the dispatcher above both draw from jsonParserProvider.
    fragment.jsonParser = component.jsonParserProvider.get();
    fragment.searchDataManager = component.searchRepositoryProvider.get();
    fragment.deeplinkScheme = component.deeplinkSchemeProvider.get();
  }
}
