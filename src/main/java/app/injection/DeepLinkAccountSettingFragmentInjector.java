/*
 * Sets the members of one AccountSettingFragment per inject() call, taking the navigator from the
 * deep-link activity component and the other values from the application component and its
 * providers. It holds the two components but no fragment, so the same injector can fill several
 * fragments, and calling inject() again on one fragment overwrites what was set before.
 */
package app.injection;

import app.account.setting.AccountSettingFragment;
import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;

/**
 * Fills an AccountSettingFragment from the deep-link and application components.
 */
public final class DeepLinkAccountSettingFragmentInjector implements AndroidInjector<AccountSettingFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkAccountSettingFragmentInjector(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final void inject(AccountSettingFragment instance) {
        // flexibleUpdateMapper() is called on every injection rather than being stored when the
        // injector is built.
        instance.navigator = deepLinkComponent.flexibleUpdateMapper();
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        // The static helper receives the same application component this injector holds, so the
        // view-model factory depends on that component alone.
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // Resolved but not kept.
        appComponent.analyticsProvider.get();
        // The network state observer is filled from the account repository provider.
        instance.networkStateObserver = appComponent.resourcesProvider.get();
        // Each injection creates a new DebouncedFlag for this fragment alone.
        instance.doubleClickPreventer = new DebouncedFlag();
    }
}
