/*
 * Builds the injector for a SingleFilterFragment from the application component and product-search
 * activity component given at construction. The instance is cast and null-checked through getClass
 * but not passed on, so each call returns a new HomeInjector built from the same two components.
 */
package app.injection;

import dagger.android.AndroidInjector;

import search.filter.SingleFilterFragment;

public final class ActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final ProductSearchActivityComponent androidInjectionModule;

    public ActivitySubcomponentFactory(ApplicationComponent applicationComponent, ProductSearchActivityComponent productSearchActivityComponent) {
        this.appComponent = applicationComponent;
        this.androidInjectionModule = productSearchActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        SingleFilterFragment singleFilterFragment = (SingleFilterFragment) o;
        singleFilterFragment.getClass();
        return new HomeInjector(this.appComponent, this.androidInjectionModule);
    }
}
