/*
 * Populates a WebFragment for the web-login flow, following the same assignment sequence as
 * SessionActivityInjectorFactory but accepting any WebFragment rather than only a WebViewFragment.
 * Provider-backed fields come straight from the application component. The review-prompt state
 * comes from its static createApiUrlBuilder helper, and the view-model factory from
 * createViewModelFactory.
 */
package app.injection;

import app.settings.WebCallbackDispatcher;
import dagger.android.AndroidInjector;
import app.webview.WebFragment;

/**
 * Members-injector for WebFragment that fills every WebFragment field. The navigator comes
 * from the session subcomponent and everything else from the application component.
 */
public final class SessionInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final NewWebLoginComponent sessionProvider;

  public SessionInjectorFactory(ApplicationComponent component, NewWebLoginComponent sessionProvider) {

    this.component = component;
    this.sessionProvider = sessionProvider;

  }

  @Override
  public final void inject(Object instance) {
    // The cast accepts any WebFragment, including a WebViewFragment; any other type throws
    // ClassCastException.
    WebFragment fragment = (WebFragment) instance;
    fragment.navigator = sessionProvider.newLoginHelper();
    fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    fragment.appsFlyerManager = component.appLauncherProvider.get();
    // reviewPromptState is filled by the static createApiUrlBuilder helper rather than by a
    // provider.
    fragment.reviewPromptState = ApplicationComponent.createApiUrlBuilder(component);
    fragment.endpoint = component.endpointProvider.get();
    fragment.featureFlagsConfiguration = component.analyticsProvider.get();
    // A new WebCallbackDispatcher is constructed on every inject call from the JSON and app-config
    // providers, so this injector never hands the same dispatcher to two fragments.
    fragment.jsCallbackBroker = new WebCallbackDispatcher(component.jsonProvider.get(), component.appConfigProvider.get());
    fragment.apiParameter = component.parameterProvider.get();
    fragment.networkStateObserver = component.resourcesProvider.get();
    fragment.userAgentProvider = component.requestHeaderProvider.get();
    fragment.paymentCallback = component.paymentStateProvider.get();
    fragment.paymentDataManager = component.paymentRepositoryProvider.get();
    // jsonParser reads from jsonParserProvider, the same provider that feeds the callback dispatcher
    // above.
    fragment.jsonParser = component.jsonParserProvider.get();
    fragment.searchDataManager = component.searchRepositoryProvider.get();
    fragment.deeplinkScheme = component.deeplinkSchemeProvider.get();
  }
}
