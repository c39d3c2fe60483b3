/*
 * Checks that the target is a CategoryFragment, then returns a new CategoryFragmentInjector. This
 * is the same injector that CategoryFragmentInjectorFactory returns, here reached from the home
 * activity scope.
 */
package app.injection;

import category.CategoryFragment;
import dagger.android.AndroidInjector;

public final class ProfileCategoryFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public ProfileCategoryFragmentInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent profileModule) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((CategoryFragment) wildcardInner).getClass();
        return new CategoryFragmentInjector(appComponent);
    }
}
