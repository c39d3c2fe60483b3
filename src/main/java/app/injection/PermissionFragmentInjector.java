/*
 * Injects a PermissionFragment with a navigator from the home activity subcomponent, a view-model
 * factory from the application component, and a DebouncedFlag of its own.
 */
package app.injection;

import app.settings.DebouncedFlag;
import app.permission.PermissionFragment;
import dagger.android.AndroidInjector;

public final class PermissionFragmentInjector implements AndroidInjector<PermissionFragment> {
    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent homeComponent;

    public PermissionFragmentInjector(
            ApplicationComponent appComponent,
            HomeActivitySubcomponent homeComponent) {
        this.appComponent = appComponent;
        this.homeComponent = homeComponent;
    }

    @Override
    public final void inject(PermissionFragment instance) {
        instance.navigator = homeComponent.createNavigator();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // A new flag is created on each inject, so every injection gets its own instance instead
        // of one shared between fragments.
        instance.doubleClickPreventer = new DebouncedFlag();
        // Resolved but not kept.
        appComponent.appNavigatorProvider.get();
    }
}
