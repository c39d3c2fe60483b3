/*
 * Fills a MessageHistoryFragment's fields. The navigator comes from the HomeActivitySubcomponent;
 * the endpoint, feature flag configuration and view model factory come from the
 * ApplicationComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import message.MessageHistoryFragment;
import app.settings.DebouncedFlag;
import app.settings.NetworkMonitor;

public final class MessageHistoryFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent dataModule;

    public MessageHistoryFragmentInjector(ApplicationComponent appComponent, HomeActivitySubcomponent dataModule) {
        this.appComponent = appComponent;
        this.dataModule = dataModule;
    }

    @Override
    public final void inject(Object o) {
        // A wrong type throws ClassCastException. Null passes the cast and then fails on the first
        // field write.
        MessageHistoryFragment instance = (MessageHistoryFragment) o;
        instance.navigator = dataModule.createNavigator();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.endpoint = appComponent.endpointProvider.get();
        // fetched but not kept
        NetworkMonitor networkMonitor = appComponent.resourcesProvider.get();
        // Each injection creates its own DebouncedFlag instead of taking one from a provider.
        instance.doubleClickPreventer = new DebouncedFlag();
        instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    }
}
