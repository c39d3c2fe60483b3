/*
 * Fills the WebFragment fields of a WebFragment2 hosted in a web-view activity. The navigator
 * comes from the web-view subcomponent. The other fifteen fields come from the application
 * component, through its providers, its static factory methods, or a dispatcher built from two of
 * its providers. ProductSearchWebFragmentInjector assigns the same fields in the same order.
 */
package app.injection;

import app.settings.WebCallbackDispatcher;
import dagger.android.AndroidInjector;
import app.webview.WebFragment;
import app.webview.WebFragment2;

public final class WebViewActivityWebFragmentInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final WebViewActivitySubcomponent module;

  public WebViewActivityWebFragmentInjector(ApplicationComponent component,
      WebViewActivitySubcomponent webViewModule) {
    this.component = component;
    this.module = webViewModule;
  }

  @Override
  public final void inject(Object parameter) {
    // The cast to WebFragment2 can be stored in a WebFragment only because WebFragment2 is a
    // subtype; every field below is reached through WebFragment, and any other object throws
    // ClassCastException.
    WebFragment instance = (WebFragment2) parameter;
    // newWebViewPresenter on the web-view subcomponent supplies the navigator; this is the one
    // assignment whose source differs from the product-search injector.
    instance.navigator = module.newWebViewPresenter();
    ApplicationComponent appComponent = component;
    instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    instance.appsFlyerManager = appComponent.appLauncherProvider.get();
    instance.reviewPromptState = ApplicationComponent.createApiUrlBuilder(appComponent);
    instance.endpoint = appComponent.endpointProvider.get();
    instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    // A new callback dispatcher per fragment, built over the shared Gson and the account preferences.
    instance.jsCallbackBroker = new WebCallbackDispatcher(appComponent.jsonProvider.get(), appComponent.appConfigProvider.get());
    instance.apiParameter = appComponent.parameterProvider.get();
    instance.networkStateObserver = appComponent.resourcesProvider.get();
    instance.userAgentProvider = appComponent.requestHeaderProvider.get();
    instance.paymentCallback = appComponent.paymentStateProvider.get();
    instance.paymentDataManager = appComponent.paymentRepositoryProvider.get();
    instance.jsonParser = appComponent.jsonParserProvider.get();
    instance.searchDataManager = appComponent.searchRepositoryProvider.get();
    instance.deeplinkScheme = appComponent.deeplinkSchemeProvider.get();
  }
}
