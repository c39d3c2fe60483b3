/*
 * Injects a MaintenanceModeActivity and sets up fragment injection for it. inject sets the
 * activity's view-model factory, navigator and store use case, then installs a
 * DispatchingAndroidInjector whose only entry maps MaintenanceModeFragment to a lambda factory.
 * That lambda injector fills the fragment from the same application component and calls
 * createNavigator() again, so the fragment never shares the activity's Navigator instance.
 */
package app.injection;

import app.navigation.Navigator;
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Collections;
import javax.inject.Provider;
import ui.maintenance.MaintenanceModeFragment;

/**
 * Activity-scoped injector for MaintenanceModeActivity. Its dispatching injector holds the one
 * fragment the activity hosts, the maintenance screen, which gets the view-model factory and a
 * navigator around this activity.
 */
public final class MaintenanceModeInjector implements AndroidInjector<Object> {
    /**
     * Application graph used for every binding, including those of the hosted fragment.
     */
    public final ApplicationComponent appComponent;
    /**
     * Activity each Navigator is built around; the fragment's navigator uses this activity too,
     * not the fragment.
     */
    public final MaintenanceModeActivity activity;

    public MaintenanceModeInjector(ApplicationComponent appComponent, MaintenanceModeActivity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    /**
     * Builds a new Navigator on every call, tied to this activity.
     */
    public Navigator createNavigator() {
        // Built from the activity, the result of createApiUrlBuilder, and five application
        // providers, all read at call time.
        return new Navigator(this.activity, ApplicationComponent.createApiUrlBuilder(this.appComponent),
                this.appComponent.preferencesStoreProvider.get(), this.appComponent.regionConfigProvider.get(),
                this.appComponent.analyticsProvider.get(), this.appComponent.paymentRepositoryProvider.get(),
                this.appComponent.recentlyViewedLocalProvider.get());
    }

    @Override
    public void inject(Object instance) {
        // A null argument passes the cast and fails at the first field assignment; any other type
        // throws ClassCastException.
        MaintenanceModeActivity target = (MaintenanceModeActivity) instance;
        target.viewModelFactory = ApplicationComponent.createViewModelFactory(this.appComponent);
        // The activity gets its own Navigator; the fragment injector below calls createNavigator()
        // separately.
        target.navigator = createNavigator();
        target.storeDetailUseCase = ApplicationComponent.createStoreUseCase(this.appComponent);
        // The outer parameter is ignored, so every MaintenanceModeFragment gets the same
        // behaviour; the inner lambda is the per-fragment inject, which sets two fields.
        AndroidInjector.Factory<MaintenanceModeFragment> fragmentInjectorFactory = fragment -> maintenanceFragment -> {
            maintenanceFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(this.appComponent);
            maintenanceFragment.navigator = createNavigator();
        };
        // The dispatching injector takes providers of factories; this one returns the same factory
        // on every get().
        Provider<AndroidInjector.Factory<?>> fragmentInjectorProvider = () -> fragmentInjectorFactory;
        // A class-keyed map with one entry and an empty string-keyed map, so a fragment of any
        // other class finds no factory here. A new dispatching injector is built on each inject
        // call, replacing any earlier one on the activity.
        target.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                        MaintenanceModeFragment.class, fragmentInjectorProvider),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
}
