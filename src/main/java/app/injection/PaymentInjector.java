/*
 * Each inject call fills a ForceUpdateFragment's viewModel, viewModelFactory and debouncedFlag,
 * reading the force update component before the app component.
 */
package app.injection;

import forceupdate.ForceUpdateFragment;
import app.settings.DebouncedFlag;

/**
 * Fills ForceUpdateFragment: the view model from the force update component, the factory from
 * the app component.
 */
public final class PaymentInjector implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;
    /**
     * Supplies viewModel through createNavigator; that is this component's only use.
     */
    public final ForceUpdateComponent forceUpdateComponent;

    public PaymentInjector(ApplicationComponent appComponent, ForceUpdateComponent forceUpdateComponent) {
        this.appComponent = appComponent;
        this.forceUpdateComponent = forceUpdateComponent;
    }

    @Override
    public void inject(Object instance) {
        // Another type passed in throws ClassCastException before any field is set.
        final ForceUpdateFragment appActivity = (ForceUpdateFragment) instance;
        final ApplicationComponent appComponent = this.appComponent;
        final ForceUpdateComponent component = this.forceUpdateComponent;
        // field "viewModel"
        appActivity.viewModel = component.createNavigator();
        // field "viewModelFactory"
        appActivity.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // field "debouncedFlag"
        appActivity.debouncedFlag = new DebouncedFlag();
    }
}
