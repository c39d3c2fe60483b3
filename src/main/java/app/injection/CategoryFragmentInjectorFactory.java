/*
 * Creates a CategoryFragmentInjector for a CategoryFragment under the deep link activity scope,
 * after a type check on the target.
 */
package app.injection;

import category.CategoryFragment;
import dagger.android.AndroidInjector;

public final class CategoryFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public CategoryFragmentInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent parentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((CategoryFragment) wildcardInner).getClass();
        // A fresh injector on each call, holding only the application component.
        return new CategoryFragmentInjector(appComponent);
    }
}
