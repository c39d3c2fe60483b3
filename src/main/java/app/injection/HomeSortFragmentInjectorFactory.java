/*
 * Returns a HomeSortFragmentInjector for each SortFragment, passing it the stored application
 * component; ProductSearchSortFragmentInjectorFactory covers the same fragment type under the
 * product search component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import io.SortFragment;
import java.util.Objects;

public final class HomeSortFragmentInjectorFactory implements AndroidInjector.Factory<SortFragment> {
    public final ApplicationComponent appComponent;

    public HomeSortFragmentInjectorFactory(
            ApplicationComponent appComponent,
            HomeActivitySubcomponent homeComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<SortFragment> create(SortFragment instance) {
        // A null fragment throws NullPointerException here.
        Objects.requireNonNull(instance);
        return new HomeSortFragmentInjector(appComponent);
    }
}
