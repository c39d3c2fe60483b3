/*
 * inject writes sixteen fields of the fragment; navigator comes from the web view activity
 * subcomponent and every other value from the application component. No field is read back between
 * writes, so the order only decides when each provider's get() runs.
 */
package app.injection;

import app.settings.WebCallbackDispatcher;
import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;

/**
 * Injects WebViewFragment. Several fields share providers: jsonParserProvider feeds both the callback
 * dispatcher and jsonParser.
 */
public final class WebViewActivityWebViewFragmentInjector implements AndroidInjector<WebViewFragment> {
  public final ApplicationComponent appComponent;

  public final WebViewActivitySubcomponent webViewActivitySubcomponent;

  public WebViewActivityWebViewFragmentInjector(
      ApplicationComponent appComponent,
      WebViewActivitySubcomponent webViewActivitySubcomponent) {
    this.appComponent = appComponent;
    this.webViewActivitySubcomponent = webViewActivitySubcomponent;
  }

  @Override
  public void inject(WebViewFragment instance) {
    // The presenter comes from the activity subcomponent, so it is created for each fragment and
    // tied to its WebViewActivity.
    instance.navigator = webViewActivitySubcomponent.newWebViewPresenter();
    instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    // This is built by a static factory method rather than a provider, once per injection.
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    instance.appsFlyerManager = appComponent.appLauncherProvider.get();
    // reviewPromptState gets the value of createApiUrlBuilder, the same static call that gives the
    // startup Navigator its URL builder and the container fragment its urls.
    instance.reviewPromptState = ApplicationComponent.createApiUrlBuilder(appComponent);
    instance.endpoint = appComponent.endpointProvider.get();
    instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    // A new dispatcher for each fragment, built from the logging and cache providers.
    instance.jsCallbackBroker = new WebCallbackDispatcher(
        appComponent.jsonProvider.get(), appComponent.appConfigProvider.get());
    instance.apiParameter = appComponent.parameterProvider.get();
    // networkStateObserver is taken from resourcesProvider, as in the SingleFilterFragment and
    // container fragment injectors.
    instance.networkStateObserver = appComponent.resourcesProvider.get();
    instance.userAgentProvider = appComponent.requestHeaderProvider.get();
    instance.paymentCallback = appComponent.paymentStateProvider.get();
    instance.paymentDataManager = appComponent.paymentRepositoryProvider.get();
    // jsonParser uses jsonParserProvider, a different provider from the jsonProvider whose value
    // goes into the dispatcher above.
    instance.jsonParser = appComponent.jsonParserProvider.get();
    instance.searchDataManager = appComponent.searchRepositoryProvider.get();
    instance.deeplinkScheme = appComponent.deeplinkSchemeProvider.get();
  }
}
