/*
 * Fills a StoreSelectionFragment's fields. The navigator comes from the
 * DeepLinkActivityComponent's flexibleUpdateMapper, the network state observer and the other
 * fields come from ApplicationComponent providers, and a new DebouncedFlag is made on each
 * injection.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings.DebouncedFlag;
import app.settings.UiState;
import app.storeselection2.StoreSelectionFragment;

public final class StoreSelectionFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent parentModule;

    public StoreSelectionFragmentInjector(ApplicationComponent appComponent, DeepLinkActivityComponent parentModule) {
        this.appComponent = appComponent;
        this.parentModule = parentModule;
    }

    @Override
    public final void inject(Object o) {
        // The cast comes first, so another type throws ClassCastException and nothing is written.
        StoreSelectionFragment instance = (StoreSelectionFragment) o;
        // Same navigator source as RankingListFragmentInjector and
        // OrderAndPickBottomSheetInjector, which makes all these fragments depend on the deep link
        // activity component.
        instance.navigator = parentModule.flexibleUpdateMapper();
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // fetched but not kept
        app.settings.FeatureFlagsConfiguration uiState = appComponent.analyticsProvider.get();
        instance.networkStateObserver = appComponent.resourcesProvider.get();
        instance.doubleClickPreventer = new DebouncedFlag();
    }
}
