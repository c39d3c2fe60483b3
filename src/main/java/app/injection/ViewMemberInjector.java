/*
 * Fills only the viewModelFactory of a CardRegisterDialog, from the app component's static factory
 * method; the stored component is its sole state.
 */
package app.injection;

import payment.CardRegisterDialog;

public final class ViewMemberInjector implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;

    public ViewMemberInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Any other type throws ClassCastException here.
        final CardRegisterDialog appActivity = (CardRegisterDialog) instance;
        final ApplicationComponent component = this.appComponent;
        // field "viewModelFactory"
        appActivity.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    }
}
