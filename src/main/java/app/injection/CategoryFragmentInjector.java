/*
 * Sets the view model factory on a CategoryFragment. Both CategoryFragmentInjectorFactory and
 * ProfileCategoryFragmentInjectorFactory return this injector.
 */
package app.injection;

import category.CategoryFragment;
import dagger.android.AndroidInjector;

public final class CategoryFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;

    public CategoryFragmentInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // Any other type throws ClassCastException before the field is written.
        CategoryFragment instance = (CategoryFragment) o;
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
