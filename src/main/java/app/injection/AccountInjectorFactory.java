/*
 * Fills a SimpleMessageBottomSheetDialog passed to inject: viewModelFactory comes from the app
 * component's static factory method, and firebaseAnalyticsManager comes from its
 * appNavigatorProvider. The stored component is its only state, so the same object can fill any
 * number of dialogs.
 */
package app.injection;

import catalogue.ui.dialog.SimpleMessageBottomSheetDialog;

public final class AccountInjectorFactory implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;

    public AccountInjectorFactory(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Any other type fails here with ClassCastException before a field is set.
        final SimpleMessageBottomSheetDialog fragment = (SimpleMessageBottomSheetDialog) instance;
        final ApplicationComponent component = this.appComponent;
        // field "viewModelFactory"
        fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
        // field "firebaseAnalyticsManager"
        fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    }
}
