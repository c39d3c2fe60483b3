/*
 * Fills only a CardDeactivateFragment's viewModelFactory, after reading paymentStateProvider.
 */
package app.injection;

import payment.CardDeactivateFragment;

public final class ViewModelInjector implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;

    public ViewModelInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        final CardDeactivateFragment appActivity = (CardDeactivateFragment) instance;
        final ApplicationComponent component = this.appComponent;
        // The value is dropped, and the call stays for whatever get does. As in
        // OnboardingActivityInjector, this read comes before the factory is set.
        component.paymentStateProvider.get();
        // field "viewModelFactory"
        appActivity.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    }
}
