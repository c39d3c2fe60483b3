/*
 * Checks that the target is a BaseFragment2, then returns a new BaseFragment2Injector that shares
 * this factory's two components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import home.BaseFragment2;

public final class BaseFragment2InjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent dataModule;

    public BaseFragment2InjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent dataModule) {
        this.appComponent = appComponent;
        this.dataModule = dataModule;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((BaseFragment2) wildcardInner).getClass();
        // The HomeActivitySubcomponent is passed on because the injector builds the fragment's
        // navigator from it.
        return new BaseFragment2Injector(appComponent, dataModule);
    }
}
