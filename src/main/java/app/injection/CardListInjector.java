/*
 * Fills a RemovePaymentMethodDialog from the app component alone. It sets a view model factory,
 * and it sets networkStateObserver to the value of resourcesProvider.
 */
package app.injection;

import payment.RemovePaymentMethodDialog;

public final class CardListInjector implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;

    public CardListInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // A different type fails here with ClassCastException before any field is set.
        final RemovePaymentMethodDialog appActivity = (RemovePaymentMethodDialog) instance;
        final ApplicationComponent component = this.appComponent;
        // field "viewModelFactory"
        appActivity.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
        // field "networkStateObserver"
        appActivity.networkStateObserver = component.resourcesProvider.get();
    }
}
