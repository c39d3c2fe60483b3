/*
 * After checking that the target is a StoreSelectionFragment, returns a new
 * StoreSelectionFragmentInjector holding the application and deep link activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.storeselection2.StoreSelectionFragment;

public final class StoreSelectionFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent parentModule;

    public StoreSelectionFragmentInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent parentModule) {
        this.appComponent = appComponent;
        this.parentModule = parentModule;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((StoreSelectionFragment) wildcardInner).getClass();
        // parentModule is required here, because the injector reads the fragment's navigator from
        // it.
        return new StoreSelectionFragmentInjector(appComponent, parentModule);
    }
}
