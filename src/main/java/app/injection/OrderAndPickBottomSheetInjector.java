/*
 * Injects an OrderAndPickBottomSheet with three things: a view model factory, a new DebouncedFlag,
 * and a navigator obtained from the DeepLinkActivityComponent's flexibleUpdateMapper method.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import dagger.android.AndroidInjector;
import catalogue.ui.dialog.OrderAndPickBottomSheet;
import app.settings.DebouncedFlag;

public final class OrderAndPickBottomSheetInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent parentModule;

    public OrderAndPickBottomSheetInjector(ApplicationComponent appComponent, DeepLinkActivityComponent parentModule) {
        this.appComponent = appComponent;
        this.parentModule = parentModule;
    }

    @Override
    public final void inject(Object o) {
        // A wrong type throws ClassCastException. Null passes the cast and fails at the first
        // field write.
        OrderAndPickBottomSheet instance = (OrderAndPickBottomSheet) o;
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.doubleClickPreventer = new DebouncedFlag();
        // The navigator comes from the activity component that
        // OrderAndPickBottomSheetInjectorFactory passed in, so it depends on which
        // DeepLinkActivityComponent built that factory.
        instance.navigator = parentModule.flexibleUpdateMapper();
        // fetched but not kept
        AnalyticsTracker2 analyticsTracker = appComponent.appNavigatorProvider.get();
    }
}
