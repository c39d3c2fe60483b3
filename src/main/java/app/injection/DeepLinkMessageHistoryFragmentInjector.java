/*
 * Resolves a MessageHistoryFragment's dependencies only inside inject, so the same injector can be
 * reused and each call queries the providers again; the constructor just keeps both components.
 */
package app.injection;

import app.settings.DebouncedFlag;
import message.MessageHistoryFragment;
import dagger.android.AndroidInjector;

/**
 * Fills a MessageHistoryFragment from the deep-link and application components.
 */
public final class DeepLinkMessageHistoryFragmentInjector implements AndroidInjector<MessageHistoryFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkMessageHistoryFragmentInjector(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    /**
     * A null instance throws NullPointerException on the first assignment, after
     * flexibleUpdateMapper() has already been called.
     */
    @Override
    public final void inject(MessageHistoryFragment instance) {
        // The navigator field is filled from the deep-link scope's flexibleUpdateMapper(), so the
        // two must keep compatible types.
        instance.navigator = deepLinkComponent.flexibleUpdateMapper();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // endpoint comes from the application-wide endpointProvider, not the deep-link scope.
        instance.endpoint = appComponent.endpointProvider.get();
        // Resolved but not kept.
        appComponent.accountRepositoryProvider.get();
        // A fresh DebouncedFlag per injection, so no two fragments share one.
        instance.doubleClickPreventer = new DebouncedFlag();
        // The feature flags come from the app-wide configuration provider.
        instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    }
}
