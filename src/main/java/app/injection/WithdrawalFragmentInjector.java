/*
 * Injects a WithdrawalFragment with a navigator created by the home activity subcomponent and a
 * view-model factory from the application component's static helper.
 */
package app.injection;

import app.withdrawal.WithdrawalFragment;
import dagger.android.AndroidInjector;

public final class WithdrawalFragmentInjector implements AndroidInjector<WithdrawalFragment> {
    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent homeComponent;

    public WithdrawalFragmentInjector(
            ApplicationComponent appComponent,
            HomeActivitySubcomponent homeComponent) {
        this.appComponent = appComponent;
        this.homeComponent = homeComponent;
    }

    @Override
    public final void inject(WithdrawalFragment instance) {
        // The navigator is requested from homeComponent on every inject, so a null homeComponent
        // would throw NullPointerException here.
        instance.navigator = homeComponent.createNavigator();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // Resolved but not kept.
        appComponent.accountRepositoryProvider.get();
    }
}
