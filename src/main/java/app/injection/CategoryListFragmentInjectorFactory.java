/*
 * Checks that the target is a CategoryListFragment, then returns a new ListInjectorFactory that
 * carries both the application component and the deep link activity component.
 */
package app.injection;

import category.CategoryListFragment;
import dagger.android.AndroidInjector;

public final class CategoryListFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent parentModule;

    public CategoryListFragmentInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent parentModule) {
        this.appComponent = appComponent;
        this.parentModule = parentModule;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((CategoryListFragment) wildcardInner).getClass();
        // Both components are passed on, so anything the returned injector takes from the activity
        // scope comes from the DeepLinkActivityComponent given at construction.
        return new ListInjectorFactory(appComponent, parentModule);
    }
}
