/*
 * Builds WebFragment2 injection inline: get() returns a factory lambda that ignores its argument.
 * Each injector it makes fills the fragment's dependencies in one pass when inject runs. Only
 * navigator comes from the deep-link component; every other value is resolved from the application
 * component, which is read into a local once per injection.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings.WebCallbackDispatcher;
import app.webview.WebFragment;
import app.webview.WebFragment2;

/**
 * Supplies a new WebFragment2 injector factory on each get(), bound to this DeepLinkActivityComponent; the navigator comes from
 * this activity component, the other members as WebFragmentInjector sets them.
 */
public final class DeepLinkWebFragment2FactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkWebFragment2FactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> {
            // A target other than WebFragment2 throws ClassCastException before any field is set;
            // the fields are then written through the WebFragment type.
            WebFragment webFragment = (WebFragment2) screen;
            ApplicationComponent appComponent = deepLinkActivityComponent.appComponent;
            webFragment.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
            webFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
            webFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
            webFragment.appsFlyerManager = appComponent.appLauncherProvider.get();
            // Built by a static ApplicationComponent helper, as is viewModelFactory above.
            webFragment.reviewPromptState = ApplicationComponent.createApiUrlBuilder(appComponent);
            webFragment.endpoint = appComponent.endpointProvider.get();
            webFragment.featureFlagsConfiguration = appComponent.analyticsProvider.get();
            // A fresh WebCallbackDispatcher per fragment, fed the values the JSON and app-config
            // providers return at that moment.
            webFragment.jsCallbackBroker = new WebCallbackDispatcher(appComponent.jsonProvider.get(), appComponent.appConfigProvider.get());
            webFragment.apiParameter = appComponent.parameterProvider.get();
            webFragment.networkStateObserver = appComponent.resourcesProvider.get();
            webFragment.userAgentProvider = appComponent.requestHeaderProvider.get();
            webFragment.paymentCallback = appComponent.paymentStateProvider.get();
            webFragment.paymentDataManager = appComponent.paymentRepositoryProvider.get();
            webFragment.jsonParser = appComponent.jsonParserProvider.get();
            webFragment.searchDataManager = appComponent.searchRepositoryProvider.get();
            // If any provider throws, the fields set before it stay filled and the later ones stay
            // unset.
            webFragment.deeplinkScheme = appComponent.deeplinkSchemeProvider.get();
        };
    }
}
