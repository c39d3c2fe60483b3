/*
 * Returns a WebViewStoreFilterDialogInjector for each StoreFilterDialog, passing the application
 * component stored at construction; DeepLinkStoreFilterDialogInjectorFactory handles the same
 * dialog type with a different injector.
 */
package app.injection;

import app.storefilter.StoreFilterDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class WebViewStoreFilterDialogInjectorFactory implements AndroidInjector.Factory<StoreFilterDialog> {
    public final ApplicationComponent appComponent;

    public WebViewStoreFilterDialogInjectorFactory(
            ApplicationComponent appComponent,
            WebViewActivitySubcomponent webViewComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<StoreFilterDialog> create(StoreFilterDialog instance) {
        // A null dialog throws NullPointerException before an injector is built.
        Objects.requireNonNull(instance);
        return new WebViewStoreFilterDialogInjector(appComponent);
    }
}
