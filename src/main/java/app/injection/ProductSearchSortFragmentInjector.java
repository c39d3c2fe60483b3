/*
 * Injects a SortFragment opened under product search, setting its viewModelFactory from
 * ApplicationComponent.createViewModelFactory, the same single assignment HomeSortFragmentInjector
 * makes.
 */
package app.injection;

import dagger.android.AndroidInjector;
import io.SortFragment;

public final class ProductSearchSortFragmentInjector implements AndroidInjector<SortFragment> {
    public final ApplicationComponent appComponent;

    public ProductSearchSortFragmentInjector(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(SortFragment instance) {
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
