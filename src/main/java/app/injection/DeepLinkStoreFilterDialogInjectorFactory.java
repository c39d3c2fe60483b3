/*
 * Creates the injector for StoreFilterDialog under the deep-link component; the injector it
 * returns is a StoreFilterDialogInjector, and it is given the application component.
 */
package app.injection;

import app.storefilter.StoreFilterDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class DeepLinkStoreFilterDialogInjectorFactory implements AndroidInjector.Factory<StoreFilterDialog> {
    public final ApplicationComponent appComponent;

    public DeepLinkStoreFilterDialogInjectorFactory(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<StoreFilterDialog> create(StoreFilterDialog instance) {
        // A null dialog fails fast with NullPointerException before any injector is made.
        Objects.requireNonNull(instance);
        return new StoreFilterDialogInjector(appComponent);
    }
}
