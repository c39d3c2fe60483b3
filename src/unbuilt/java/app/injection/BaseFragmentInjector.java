/*
 * Sets only the view model factory on a deeplink BaseFragment, using the held
 * ApplicationComponent. Any other type throws ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;
import deeplink.BaseFragment;

public final class BaseFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;

    public BaseFragmentInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        BaseFragment instance = (BaseFragment) o;
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
