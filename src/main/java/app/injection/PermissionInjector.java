/*
 * Injects a permission fragment. It gets a navigator from the deep link activity component, a
 * view-model factory from the application component, and a new DebouncedFlag per call, so flag
 * state is not shared between fragments.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import dagger.android.AndroidInjector;
import app.permission.PermissionFragment;
import app.settings.DebouncedFlag;

public final class PermissionInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent module;

    public PermissionInjector(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object arg0) {
        PermissionFragment permissionFragment = (PermissionFragment) arg0;
        // The navigator is taken from the deep link component supplied at construction. Because
        // this first statement dereferences the fragment, a null argument throws
        // NullPointerException here.
        permissionFragment.navigator = this.module.flexibleUpdateMapper();
        ApplicationComponent appComponent = this.appComponent;
        permissionFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        permissionFragment.doubleClickPreventer = new DebouncedFlag();
        // the provided value is not used
        AnalyticsTracker2 firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    }
}
