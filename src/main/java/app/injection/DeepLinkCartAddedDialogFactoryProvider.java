/*
 * Returns, on each get(), a factory whose create() ignores its argument. Each inject() then sets
 * three fields on a CartAddedDialog: a view-model factory from the application component, the
 * navigator from the deep-link component, and a new DebouncedFlag.
 */
package app.injection;

import cartadded.CartAddedDialog;
import dagger.android.AndroidInjector;
import app.settings.DebouncedFlag;

/**
 * Supplies a new CartAddedDialog injector factory on each get(), bound to this DeepLinkActivityComponent; the navigator comes from
 * this activity component, as CartAddedInjector takes it from the home one.
 */
public final class DeepLinkCartAddedDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkCartAddedDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> {
            // The cast throws ClassCastException for any other type, before any field is set.
            CartAddedDialog cartAddedDialog = (CartAddedDialog) screen;
            cartAddedDialog.viewModelFactory = ApplicationComponent.createViewModelFactory(deepLinkActivityComponent.appComponent);
            cartAddedDialog.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
            // A new flag is made per injection, so no two dialogs share one through this injector.
            cartAddedDialog.doubleClickPreventer = new DebouncedFlag();
        };
    }
}
