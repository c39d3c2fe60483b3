/*
 * Each create call returns a new MaintenanceModeInjector for one MaintenanceModeActivity.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;

public final class MaintenanceModeInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public MaintenanceModeInjectorFactory(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // The activity itself is passed to the injector, which ties each injector to the one
        // activity it was made for.
        final MaintenanceModeActivity activity = (MaintenanceModeActivity) instance;
        return new MaintenanceModeInjector(appComponent, activity);
    }
}
