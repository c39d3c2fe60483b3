/*
 * Injects a StoreFilterDialog from the application component, setting a view-model factory, two
 * provider values and a new DebouncedFlag.
 */
package app.injection;

import app.settings.DebouncedFlag;
import app.storefilter.StoreFilterDialog;
import dagger.android.AndroidInjector;

public final class WebViewStoreFilterDialogInjector implements AndroidInjector<StoreFilterDialog> {
    public final ApplicationComponent appComponent;

    public WebViewStoreFilterDialogInjector(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(StoreFilterDialog instance) {
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.networkStateObserver = appComponent.resourcesProvider.get();
        // A fresh flag is made on each inject, so each dialog injection gets its own instance
        // rather than a shared one.
        instance.doubleClickPreventer = new DebouncedFlag();
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    }
}
