/*
 * Fills a cart-added dialog's fields from two scopes. The view-model factory comes from the
 * application component and the navigator from the home activity subcomponent, and each inject
 * call creates a new DebouncedFlag.
 */
package app.injection;

import cartadded.CartAddedDialog;
import dagger.android.AndroidInjector;
import app.settings.DebouncedFlag;

public final class CartAddedInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent activityModule;

    public CartAddedInjector(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.activityModule = homeActivitySubcomponent;
    }

    @Override
    public final void inject(Object arg0) {
        // There is no explicit null check, so a null dialog passes the cast and throws
        // NullPointerException at the first field write.
        CartAddedDialog cartAddedDialog = (CartAddedDialog) arg0;
        cartAddedDialog.viewModelFactory = ApplicationComponent.createViewModelFactory(this.appComponent);
        cartAddedDialog.navigator = this.activityModule.createNavigator();
        cartAddedDialog.doubleClickPreventer = new DebouncedFlag();
    }
}
