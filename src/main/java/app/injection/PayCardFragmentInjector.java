/*
 * Fills the pay card fragment's view-model factory and payment data manager from the application
 * component. inject never changes the injector's own state, so one instance can be reused for any
 * number of fragments.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.paycard.PayCardFragment;
import app.payment2.ScreenController;

public final class PayCardFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;

    public PayCardFragmentInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        PayCardFragment payCardFragment = (PayCardFragment) instance;
        ApplicationComponent appComponent = this.appComponent;
        // the provided value is not used
        ScreenController screenController = appComponent.paymentStateProvider.get();
        // A null fragment throws NullPointerException here, before either field is set.
        if (payCardFragment == null) {
            throw new NullPointerException();
        }
        payCardFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        payCardFragment.paymentDataManager = appComponent.paymentRepositoryProvider.get();
    }
}
