/*
 * Fills a BaseFragment2 with a view model factory from the ApplicationComponent and a navigator
 * from the HomeActivitySubcomponent that BaseFragment2InjectorFactory passed in.
 */
package app.injection;

import dagger.android.AndroidInjector;
import home.BaseFragment2;
import app.settings.NetworkMonitor;

public final class BaseFragment2Injector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent dataModule;

    public BaseFragment2Injector(ApplicationComponent appComponent, HomeActivitySubcomponent dataModule) {
        this.appComponent = appComponent;
        this.dataModule = dataModule;
    }

    @Override
    public final void inject(Object o) {
        // Throws ClassCastException for a non-BaseFragment2 before either field is written. Null
        // passes the cast and fails on the first write.
        BaseFragment2 instance = (BaseFragment2) o;
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.navigator = dataModule.createNavigator();
        // fetched but not kept
        NetworkMonitor networkMonitor = appComponent.resourcesProvider.get();
    }
}
