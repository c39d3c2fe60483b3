/*
 * create checks that its argument is a non-null SortFragment. It then returns a new
 * HomeSortFragmentInjector built from the application component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import io.SortFragment;

public final class SortInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public SortInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object sortFragment) {
        Objects.requireNonNull((SortFragment) sortFragment);
        return new HomeSortFragmentInjector(this.appComponent);
    }
}
