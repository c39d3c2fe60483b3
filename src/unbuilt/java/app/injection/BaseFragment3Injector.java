/*
 * Fills a BaseFragment3 with a dispatcher binder from the MaintenanceModeInjector and a view model
 * factory from the ApplicationComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import maintenance.BaseFragment3;

public final class BaseFragment3Injector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final MaintenanceModeInjector cacheModule;

    public BaseFragment3Injector(ApplicationComponent appComponent, MaintenanceModeInjector cacheModule) {
        this.appComponent = appComponent;
        this.cacheModule = cacheModule;
    }

    @Override
    public final void inject(Object o) {
        BaseFragment3 instance = (BaseFragment3) o;
        // newDispatcherBinder is called on each injection, so the binder comes from the
        // maintenance mode injector this object was built with.
        instance.dispatcherBinder = cacheModule.newDispatcherBinder();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
