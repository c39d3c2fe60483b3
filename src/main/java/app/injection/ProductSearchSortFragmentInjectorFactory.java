/*
 * Returns a ProductSearchSortFragmentInjector for each SortFragment, giving it the application
 * component stored when the factory was built.
 */
package app.injection;

import dagger.android.AndroidInjector;
import io.SortFragment;
import java.util.Objects;

public final class ProductSearchSortFragmentInjectorFactory implements AndroidInjector.Factory<SortFragment> {
    public final ApplicationComponent appComponent;

    public ProductSearchSortFragmentInjectorFactory(
            ApplicationComponent appComponent,
            ProductSearchActivityComponent productSearchComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<SortFragment> create(SortFragment instance) {
        // Only checks the fragment for null, throwing NullPointerException, because the injector
        // is built without it.
        Objects.requireNonNull(instance);
        return new ProductSearchSortFragmentInjector(appComponent);
    }
}
