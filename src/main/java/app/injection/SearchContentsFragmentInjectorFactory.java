/*
 * Creates a SearchContentsFragmentInjector for each SearchContentsFragment, forwarding the
 * application component and the product search component held since construction, so all injectors
 * from one factory share both.
 */
package app.injection;

import app.catalogue2.SearchContentsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class SearchContentsFragmentInjectorFactory implements AndroidInjector.Factory<SearchContentsFragment> {
    public final ApplicationComponent appComponent;

    public final ProductSearchActivityComponent productSearchComponent;

    public SearchContentsFragmentInjectorFactory(
            ApplicationComponent appComponent,
            ProductSearchActivityComponent productSearchComponent) {
        this.appComponent = appComponent;
        this.productSearchComponent = productSearchComponent;
    }

    @Override
    public final AndroidInjector<SearchContentsFragment> create(SearchContentsFragment instance) {
        // A null fragment throws NullPointerException; the fragment itself is not passed to the
        // injector.
        Objects.requireNonNull(instance);
        return new SearchContentsFragmentInjector(appComponent, productSearchComponent);
    }
}
