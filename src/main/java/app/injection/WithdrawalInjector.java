/*
 * Injects a withdrawal fragment. The navigator comes from the deep link activity component and the
 * view-model factory from the application component's static helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings.NetworkMonitor;
import app.withdrawal.WithdrawalFragment;

public final class WithdrawalInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent module;

    public WithdrawalInjector(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object arg0) {
        WithdrawalFragment withdrawalFragment = (WithdrawalFragment) arg0;
        // This first statement dereferences the fragment, so a null argument throws
        // NullPointerException before the view-model factory is created.
        withdrawalFragment.navigator = this.module.flexibleUpdateMapper();
        ApplicationComponent appComponent = this.appComponent;
        withdrawalFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // the provided value is not used
        NetworkMonitor networkMonitor = appComponent.resourcesProvider.get();
    }
}
